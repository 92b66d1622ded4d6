/*
 * Shows a bottom-sheet date picker whose year, month and day wheels are limited to a range between
 * a start date and an end date. When the select button is tapped, the chosen date goes to a
 * ResultHandler. show works out how wide the range is, fills the three wheels for the initial
 * selection and installs listeners. A year change rebuilds the months and then, after a short
 * delay, the days; a month change rebuilds the days. selectedCalender holds the current choice and
 * every wheel updates it, so the value passed out always comes from it.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixteno.xpal.R;
import com.ixteno.xpal.ui.widget.PickerView;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;
import com.ixteno.xpal.util.Common;
import com.ixteno.xpal.util.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 说明：生日选择器
 * 
 */
public class DateSelector {

	public interface ResultHandler {
		void handle(String time);
	}

	public final String FORMAT_STR = "yyyy-MM-dd";
	private PickerView year_pv;
	private PickerView month_pv;
	private PickerView day_pv;
	private View tv_cancle;
	private TextView tv_select;
	private TextView tv_title;
	private Context context;
	private ResultHandler handler;
	private DialogPlus selectorDialog;
	/**
	 * Number of months in a year. Month values held in this class run from 1 to 12, while
	 * Calendar.MONTH runs from 0 to 11.
	 */
	private final int MAXMONTH = 12;

	private final Calendar startCalendar;
	private final Calendar endCalendar;
	private final Calendar selectedCalender = Calendar.getInstance(Locale.ENGLISH);

	private int startYear;
	private int startMonth;
	private int startDay;
	private int endYear;
	private int endMonth;
	private int endDay;
	/**
	 * Only the first true flag, taken in year, month, day order, drives initTimer; it marks the
	 * widest unit that differs between start and end.
	 */
	private boolean spanYear;
	private boolean spanMon;
	private boolean spanDay;
	/**
	 * Month labels from a resource array, indexed 0 to 11 so that an index equals Calendar.MONTH.
	 * The wheels show these labels, and indexOf maps a label back to a month.
	 */
	private final List<String> monthNames;

	private ArrayList<String> year;
	private ArrayList<String> month;
	private ArrayList<String> day;

	private final long ANIMATORDELAY = 200;
	private final long CHANGEDELAY = 90;

	/**
	 * 
	 * @param context
	 * @param startDate
	 *            开始时间 yyyy-MM-dd
	 * @param endDate
	 *            结束时间 yyyy-MM-dd
	 * @param handler
	 */
	public DateSelector(Context context, ResultHandler handler, String startDate, String endDate) {
		this.context = context;
		this.handler = handler;

		startCalendar = Calendar.getInstance();
		endCalendar = Calendar.getInstance();

		startCalendar.setTime(DateUtils.parseTimeString(startDate, DateUtils.stdSdf));
		endCalendar.setTime(DateUtils.parseTimeString(endDate, DateUtils.stdSdf));
		monthNames = Arrays.asList(context.getResources().getStringArray(R.array.month_list));
		initDialog();
		initView();
	}

	/**
	 * 若 startDate 不早于 endDate 不显示；curTime 为空时选中 startDate
	 * 
	 * @param curTime
	 *            yyyy-MM-dd
	 */
	public void show(String curTime) {
		if (startCalendar.getTime().getTime() >= endCalendar.getTime().getTime()) {
			return;
		}

		// The range fields are recomputed on each show from the stored start and end calendars.
		initParameter();

		if (Common.empty(curTime)) {
			selectedCalender.setTime(startCalendar.getTime());
		} else {
			selectedCalender.setTime(DateUtils.parseTimeString(curTime, DateUtils.stdSdf));
		}

		initTimer();
		addListener();
		selectorDialog.show();
	}

	public void dismiss() {
		if (selectorDialog != null) {
			selectorDialog.dismiss();
		}
	}
	
	private void initDialog(){
		if (selectorDialog == null) {
			selectorDialog = new DialogPlus.Builder(context)
					.setCancelable(false)
					.setContentHolder(new ViewHolder(R.layout.popmenu_date_selector))
					.setGravity(Gravity.BOTTOM)
					.create();
		}
	}
	
	private void initView() {

		year_pv = (PickerView) selectorDialog.getHolderView().findViewById(R.id.year_pv);
		month_pv = (PickerView) selectorDialog.getHolderView().findViewById(R.id.month_pv);
		day_pv = (PickerView) selectorDialog.getHolderView().findViewById(R.id.day_pv);
		tv_cancle = selectorDialog.getHolderView().findViewById(R.id.tv_cancle);
		tv_select = (TextView) selectorDialog.getHolderView().findViewById(R.id.tv_select);
		tv_title = (TextView) selectorDialog.getHolderView().findViewById(R.id.tv_title);
		tv_cancle.setOnClickListener((v) -> selectorDialog.dismiss());
		tv_select.setOnClickListener((v) -> {
            handler.handle(DateUtils.formatBirthday(selectedCalender.getTime()));
            selectorDialog.dismiss();
        });

	}

	private void initParameter() {

		startYear = startCalendar.get(Calendar.YEAR);
		startMonth = startCalendar.get(Calendar.MONTH) + 1;
		startDay = startCalendar.get(Calendar.DATE);
		endYear = endCalendar.get(Calendar.YEAR);
		endMonth = endCalendar.get(Calendar.MONTH) + 1;
		endDay = endCalendar.get(Calendar.DATE);

		// For example, 2020-05-03 to 2020-05-07 leaves spanYear and spanMon false and sets spanDay
		// true, while 1990-03-15 to 2005-06-10 sets spanYear true.
		spanYear = startYear != endYear;
		spanMon = !spanYear && startMonth != endMonth;
		spanDay = !spanMon && !(startDay == endDay);
	}

	private void initTimer() {
		initArrayList();

		// For 1990-03-15 to 2005-06-10, this fills years 1990 to 2005, the third to twelfth month
		// labels, and days 15 to 31 of the start month.
		if (spanYear) {
			// 遍历每一年 从1 到 12 至于天 1 至1月最大天 或者1至12月最大天 至于1 至结束天
			for (int i = startYear; i <= endYear; i++) {
				year.add(Integer.toString(i));
			}
			for (int i = startMonth; i <= MAXMONTH; i++) {
				month.add(monthNames.get(i - 1));
			}
			for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DATE); i++) {
				day.add(formatTimeUnit(i));
			}
		} else if (spanMon) {
			// 遍历每一月 从1至2月最大天或者1至12月最大天;从1月份到结束日期
			year.add(String.valueOf(startYear));
			for (int i = startMonth; i <= endMonth; i++) {
				month.add(monthNames.get(i - 1));
			}
			for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DATE); i++) {
				day.add(formatTimeUnit(i));
			}
		} else if (spanDay) {
			// With the same year and month, there is a single year and a single month, and the
			// days run from startDay to endDay, for example 03 to 07.
			year.add(String.valueOf(startYear));
			month.add(monthNames.get(startMonth - 1));
			for (int i = startDay; i <= endDay; i++) {
				day.add(formatTimeUnit(i));
			}
		}
		loadComponent();
	}

	private String formatTimeUnit(int unit) {
		// Formats in Locale.ENGLISH with the pattern "00", so 7 becomes "07". The day wheel shows
		// these strings, and parseInt reads them back as numbers.
		DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
		df.applyPattern("00");
		return df.format(unit);
	}

	private void initArrayList() {
		if (year == null) {
			year = new ArrayList<String>();
		}
		if (month == null) {
			month = new ArrayList<String>();
		}
		if (day == null) {
			day = new ArrayList<String>();
		}

		// Clearing keeps the same list objects. monthChange and dayChange later refill them in
		// place before calling setData again.
		year.clear();
		month.clear();
		day.clear();
	}

	private void addListener() {
		year_pv.setOnSelectListener((selectedYear) -> {
            selectedCalender.set(Calendar.YEAR, Integer.parseInt(selectedYear));
            monthChange();
        });

		month_pv.setOnSelectListener((selectedMonth) -> {
            // The day is set to 1 before the month changes. Otherwise a day past the new month's
            // end, such as the 31st when moving to a 30-day month, would roll the lenient Calendar
            // into the following month.
            selectedCalender.set(Calendar.DATE, 1);
            selectedCalender.set(Calendar.MONTH, monthNames.indexOf(selectedMonth));
            dayChange();
        });

		day_pv.setOnSelectListener((selectedDay) -> selectedCalender.set(Calendar.DATE, Integer.parseInt(selectedDay)));

	}

	private void loadComponent() {
		year_pv.setData(year);
		month_pv.setData(month);
		day_pv.setData(day);

		// Each wheel is positioned by looking up the label for the selected value: the year as a
		// plain string, the month by its name, and the day as a two-digit string.
		year_pv.setSelected(year.indexOf(String.valueOf(selectedCalender.get(Calendar.YEAR))));
		month_pv.setSelected(month.indexOf(monthNames.get(selectedCalender.get(Calendar.MONTH))));
		day_pv.setSelected(day.indexOf(formatTimeUnit(selectedCalender.get(Calendar.DAY_OF_MONTH))));
		executeScroll();
	}

	private void executeScroll() {
		// A wheel with only one entry is locked, such as the year wheel whenever start and end
		// fall in the same year.
		year_pv.setCanScroll(year.size() > 1);
		month_pv.setCanScroll(month.size() > 1);
		day_pv.setCanScroll(day.size() > 1);
	}

	private void monthChange() {
		month.clear();
		int selectedYear = selectedCalender.get(Calendar.YEAR);
		// The month range depends on the chosen year: from startMonth in the start year, up to
		// endMonth in the end year, and all twelve otherwise. With an end of 2005-06-10, picking
		// 2005 offers months 1 to 6.
		if (selectedYear == startYear) {
			for (int i = startMonth; i <= MAXMONTH; i++) {
				month.add(monthNames.get(i - 1));
			}
		} else if (selectedYear == endYear) {
			for (int i = 1; i <= endMonth; i++) {
				month.add(monthNames.get(i - 1));
			}
		} else {
			for (int i = 1; i <= MAXMONTH; i++) {
				month.add(monthNames.get(i - 1));
			}
		}
		// The choice jumps to day 1 of the first listed month. Day and month are set in this order
		// for the same roll-over reason as in the month listener.
		selectedCalender.set(Calendar.DATE, 1);
		selectedCalender.set(Calendar.MONTH, monthNames.indexOf(month.get(0)));

		month_pv.setData(month);
		month_pv.setSelected(0);
		executeAnimator(month_pv);
		// The days are rebuilt after CHANGEDELAY milliseconds instead of at once, after the month
		// wheel already has its new data.
		month_pv.postDelayed( this::dayChange,CHANGEDELAY);
	}

	private void dayChange() {
		day.clear();
		int selectedYear = selectedCalender.get(Calendar.YEAR);
		int selectedMonth = selectedCalender.get(Calendar.MONTH) + 1;
		// For a start of 2020-02-10, choosing February 2020 offers days 10 to 29, because
		// getActualMaximum returns 29 for that month.
		if (selectedYear == startYear && selectedMonth == startMonth) {// 初始化时候的 月与开始时间的月相等 且年相等
			for (int i = startDay; i <= selectedCalender.getActualMaximum(Calendar.DATE); i++) {
				day.add(formatTimeUnit(i));
			}
		} else if (selectedYear == endYear && selectedMonth == endMonth) {
			for (int i = 1; i <= endDay; i++) {
				day.add(formatTimeUnit(i));
			}
		} else {
			for (int i = 1; i <= selectedCalender.getActualMaximum(Calendar.DATE); i++) {
				day.add(formatTimeUnit(i));
			}
		}
		// The choice resets to the first listed day, which matches setSelected(0) below.
		selectedCalender.set(Calendar.DATE, Integer.parseInt(day.get(0)));
		day_pv.setData(day);
		day_pv.setSelected(0);
		executeAnimator(day_pv);
	}

	private void executeAnimator(View view) {
		// Over ANIMATORDELAY milliseconds, the wheel fades out and back in while it scales to 1.15
		// and back, showing that its content changed.
		ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f),
				PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f, 1.0f),
				PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f, 1.0f)).setDuration(ANIMATORDELAY).start();
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}

	public void setIsLoop(boolean isLoop) {
		year_pv.setIsLoop(isLoop);
		month_pv.setIsLoop(isLoop);
		day_pv.setIsLoop(isLoop);
	}
}
