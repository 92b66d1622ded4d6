/*
 * Static builders for bottom menus and selectors. createPopupMenu is the shared DialogPlus setup,
 * and the location selector builds on it. The date, height and single-value selectors are created
 * and shown at once with the given arguments. createLocationSelector builds a LocationSelector,
 * which keeps the current country, state and city picks and the loaded rows of each level. It
 * reads each level from the CityDao on a worker thread and fills the list on the UI thread.
 * Picking a level clears the picks below it and loads the next level.
 */
package com.ixteno.xpal.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.tabs.TabLayout;
import com.ixteno.xpal.R;
import com.ixteno.xpal.bean.Profile;
import com.ixteno.xpal.database.CityDao;
import com.ixteno.xpal.database.CityDatabase;
import com.ixteno.xpal.database.entity.City;
import com.ixteno.xpal.database.entity.Country;
import com.ixteno.xpal.database.entity.State;
import com.ixteno.xpal.databinding.PopmenuLocationSelectorBinding;
import com.ixteno.xpal.ui.widget.dialog.plus.DialogPlus;
import com.ixteno.xpal.ui.widget.dialog.plus.Gravity;
import com.ixteno.xpal.ui.widget.dialog.plus.OnClickListener;
import com.ixteno.xpal.ui.widget.dialog.plus.OnDismissListener;
import com.ixteno.xpal.ui.widget.dialog.plus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Builds the bottom popup menus and the profile value selectors.
 */
public class PopupMenuFactory {

    /**
     * Receives the final picks; the country is never null, but the state and city may be.
     */
    public interface LocationHandler {
        void handle(Country country, State state, City city);
    }

    /**
     * A bottom menu of the given layout; clicks on its views go to listener. The caller shows it.
     */
    public static DialogPlus createPopupMenu(Context context, int layoutRes, OnClickListener listener, boolean cancelable) {
        // Built but not shown, so the caller can bind its views first, as LocationSelector does.
        return new DialogPlus.Builder(context)
                .setCancelable(cancelable)
                .setContentHolder(new ViewHolder(layoutRes))
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(listener)
                .setInAnimation(R.anim.popmenu_up)
                .setOutAnimation(R.anim.popmenu_down)
                .create();
    }

    /**
     * Dates are yyyy-MM-dd; current may be empty.
     */
    public static void createDateSelector(Context context, String current, String start, String end, DateSelector.ResultHandler handler) {
        // Shown at once; nothing is returned to the caller.
        new DateSelector(context, handler, start, end).show(current);
    }

    /**
     * Returns the selector already shown, so the caller can keep a handle on it.
     */
    public static HeightSelector createHeightSelector(Context context, int foot, int inch, Profile profile,
                                                      boolean showAnim, OnDismissListener dismissListener) {
        HeightSelector selector = new HeightSelector(context, dismissListener);
        selector.show(foot, inch, profile, showAnim);
        return selector;
    }

    public static SingleSelector createProfileItemSelectPopupMenu(Context context, int titleRes, String[] items, int current,
                                                                  Profile profile, boolean showAnim, OnDismissListener dismissListener) {
        SingleSelector selector = new SingleSelector(context, dismissListener);
        selector.show(context.getString(titleRes), items, current, profile, showAnim);
        return selector;
    }

    /**
     * Country, state and city are picked one after the other from the city database, starting
     * from the given ones (any may be null). Select hands the three picks (the city may be null)
     * to handler.
     */
    public static void createLocationSelector(Context context, Country country, State state, City city,
                                              boolean showAnim, LocationHandler handler) {
        // showAnim is passed on to DialogPlus.show.
        new LocationSelector(context, country, state, city, handler).dialog.show(showAnim);
    }

    private static final class LocationSelector {
        private final DialogPlus dialog;
        private final PopmenuLocationSelectorBinding binding;
        /**
         * The index is the level: 0 country, 1 state, 2 city. pick, showLevel and the tab
         * positions all rely on this order.
         */
        private final ListView[] lists;
        private final CityDao dao = CityDatabase.getInstance().getCityDao();
        /**
         * The row lists hold entities in the same index order as the adapter's names, so pick can
         * map a clicked position to its entity.
         */
        private List<Country> countries = new ArrayList<>();
        private List<State> states = new ArrayList<>();
        private List<City> cities = new ArrayList<>();
        private Country country;
        private State state;
        private City city;

        /**
         * The initial picks decide which levels load: states only when a country is given, and
         * cities only when a state is given.
         */
        LocationSelector(Context context, Country country, State state, City city, LocationHandler handler) {
            this.country = country;
            this.state = state;
            this.city = city;
            dialog = createPopupMenu(context, R.layout.popmenu_location_selector, null, true);
            binding = PopmenuLocationSelectorBinding.bind(dialog.getHolderView());
            lists = new ListView[]{binding.tvCountryList, binding.tvStateList, binding.tvCityList};
            for (int i = 0; i < lists.length; i++) {
                ListView list = lists[i];
                // Copied to an effectively final local so the lambda can capture it.
                int level = i;
                list.setOnItemClickListener((parent, view, position, id) -> {
                    // Redraws the visible rows so the check mark set in getView follows the newly
                    // checked item.
                    list.invalidateViews();
                    pick(level, position);
                });
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setAdapter(new ArrayAdapter<String>(context, R.layout.layout_location_item, R.id.location_item_text) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View item = super.getView(position, convertView, parent);
                        // INVISIBLE keeps the mark's space, so row text does not shift when the
                        // check moves.
                        item.findViewById(R.id.location_item_selected).setVisibility(list.isItemChecked(position) ? View.VISIBLE : View.INVISIBLE);
                        return item;
                    }
                });
            }
            binding.tvTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position is used directly as the list level.
                    showLevel(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.tvSelect.setOnClickListener(v -> {
                // this.country is the field holding the latest pick, not the constructor argument.
                // With no country picked, Select does nothing and the menu stays open.
                if (this.country != null) {
                    dialog.dismiss();
                    handler.handle(this.country, this.state, this.city);
                }
            });

            // The country list is shown first whatever initial picks were given.
            showLevel(0);
            // A country row is checked when its id matches the current pick.
            load(binding.tvCountryList, dao::getCountries, c -> c.name, c -> this.country != null && c.id == this.country.id, rows -> countries = rows);
            // The constructor arguments still equal the fields here, so either could be tested.
            if (country != null) {
                loadStates();
            }
            if (state != null) {
                loadCities();
            }
        }

        private void pick(int level, int position) {
            if (level == 0) {
                // Picking a country clears the state and city and loads its states. It also
                // empties the city list at once so cities of the old state do not remain, then
                // moves to the state tab.
                country = countries.get(position);
                state = null;
                city = null;
                loadStates();
                // Filled directly instead of through load, since no query is needed for an empty
                // list.
                fill(binding.tvCityList, new ArrayList<City>(), c -> c.name, c -> false, rows -> cities = rows);
                selectLevel(1);
            } else if (level == 1) {
                state = states.get(position);
                city = null;
                loadCities();
                selectLevel(2);
            } else {
                // A city pick moves no tab and closes nothing; Select must still be tapped.
                city = cities.get(position);
            }
        }

        private void loadStates() {
            // The id is captured before the thread starts, so the query uses the country picked
            // now.
            int countryId = country.id;
            // The chosen test reads the state field when the rows are filled, not when the load
            // was started.
            load(binding.tvStateList, () -> dao.getStates(countryId), s -> s.name, s -> state != null && s.id == state.id, rows -> states = rows);
        }

        private void loadCities() {
            int stateId = state.id;
            load(binding.tvCityList, () -> dao.getCities(stateId), c -> c.name, c -> city != null && c.id == city.id, rows -> cities = rows);
        }

        private void selectLevel(int level) {
            // showLevel is also called directly, because selecting a tab that is already selected
            // reaches onTabReselected, which does nothing.
            binding.tvTabs.selectTab(binding.tvTabs.getTabAt(level));
            showLevel(level);
        }

        private void showLevel(int level) {
            for (int i = 0; i < lists.length; i++) {
                // Exactly one of the three lists is visible at a time.
                lists[i].setVisibility(i == level ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Room refuses the main thread, so the rows are read on a worker and shown on the list's
         * thread.
         */
        private <T> void load(ListView list, Callable<List<T>> query, Function<T, String> name, Predicate<T> chosen, Consumer<List<T>> keep) {
            // Each load starts its own thread; a failing query yields an empty list rather than an
            // error.
            new Thread(() -> {
                List<T> rows;
                try {
                    rows = query.call();
                } catch (Exception e) {
                    rows = new ArrayList<>();
                }
                // Copied to an effectively final variable for the posted lambda.
                List<T> loaded = rows;
                // post runs fill on the UI thread, where the list and its adapter can be changed.
                list.post(() -> fill(list, loaded, name, chosen, keep));
            }).start();
        }

        /**
         * The cast holds because the constructor gives every list an ArrayAdapter of strings.
         */
        @SuppressWarnings("unchecked")
        private <T> void fill(ListView list, List<T> rows, Function<T, String> name, Predicate<T> chosen, Consumer<List<T>> keep) {
            // The rows are stored before the names are added, so positions in pick match the
            // adapter's items.
            keep.accept(rows);
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
            adapter.clear();
            // Choices are cleared so a check from the old rows does not stay on the same index.
            list.clearChoices();
            for (int i = 0; i < rows.size(); i++) {
                adapter.add(name.apply(rows.get(i)));
                if (chosen.test(rows.get(i))) {
                    // For example, if the current pick's id is at row 5, row 5 is checked.
                    list.setItemChecked(i, true);
                }
            }
        }
    }
}
