// Android build step for Maven (run by exec-maven-plugin in generate-sources):
// unzips the AARs' classes onto the class paths, makes their res/ readable for Debian's aapt,
// runs aapt over the app's and the libraries' resources (R sources + resource apk),
// and writes Robolectric's test_config.properties. Skips its work when nothing changed.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Tool {
    /**
     * Matches a version qualifier ending at a dash or at the end of the folder name: "values-v31"
     * gives 31, "drawable-v21-land" gives 21, and "values" gives no match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Captures the macro's name and its body; the trailing whitespace is part of the match, so
     * removing a macro leaves no blank gap.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
    /**
     * DOTALL lets the body span lines, and the lazy body stops at the first closing tag, so each
     * declare-styleable block is handled on its own.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches an attr either self-closing or with a body up to its first closing tag; group 1 is
     * its name.
     */
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    /**
     * Arguments are key=value pairs split at the first '=', so a value may itself contain '='. The
     * keys read here are base, target, ownR and frameworkRes.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path base = Paths.get(opt.get("base")), target = Paths.get(opt.get("target"));
        Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
        Path aars = target.resolve("aars"), gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_");
        Path stamp = target.resolve("android-build.stamp");
        // Created on every run, even when the up-to-date check below returns early.
        Files.createDirectories(target.resolve("empty-sourcepath"));

        // The newest modification time over the app resources, the manifest, the AAR folder and
        // base/build; a missing path counts as 0.
        long newest = Math.max(newest(res), Math.max(newest(manifest), Math.max(newest(aars), newest(base.resolve("build")))));
        // The stamp is written only at the very end, so a run that throws (for example when aapt
        // fails) leaves no fresh stamp, and the next run repeats the work.
        if (Files.exists(stamp) && Files.exists(target.resolve("classes")) && Files.getLastModifiedTime(stamp).toMillis() >= newest) {
            System.out.println("[android-build] up to date");
            return;
        }
        // Classes from the main AARs go to target/classes; those from test-aars go to
        // test-classes.
        unzipClasses(aars, target.resolve("classes"));
        unzipClasses(target.resolve("test-aars"), target.resolve("test-classes"));

        Path libRes = target.resolve("aar-res");
        // Cleared first because Files.copy below does not replace existing files, and so resources
        // from a removed AAR do not linger.
        deleteTree(libRes);
        Map<Path, String> resDirs = new LinkedHashMap<>();
        for (Path aar : list(aars, ".aar")) {
            Path dir = libRes.resolve(aar.getFileName().toString().replace(".aar", ""));
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        // The library's package is taken from the first package attribute in its
                        // manifest.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.startsWith("res/") && !e.isDirectory() && keepFolder(n.split("/")[1])) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                        hasRes = true;
                    }
                }
            }
            // An AAR counts only if it had kept resources and a package. Entries keep their "res/"
            // prefix, hence dir/res.
            if (hasRes && pkg != null) resDirs.put(dir.resolve("res"), pkg);
        }
        // The rewrites must finish before aapt reads these folders.
        rewriteLibraryResources(resDirs.keySet());

        // Packages listed in ownR, plus the app package, are kept out of --extra-packages.
        Set<String> own = new HashSet<>(Arrays.asList(opt.get("ownR").split(",")));
        own.add("com.ixteno.xpal");
        // Duplicates are removed and the rest joined with ':', so library packages a.b, a.b and
        // c.d give "a.b:c.d".
        String extra = resDirs.values().stream().filter(p -> !own.contains(p)).distinct().collect(Collectors.joining(":"));
        // Cleared so that R sources for libraries that are gone do not stay behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-I", opt.get("frameworkRes"), "-M", manifest.toString(), "-S", res.toString()));
        // Library folders follow the app's res in the sorted AAR order; --auto-add-overlay lets
        // them add resources that the first folder lacks.
        for (Path d : resDirs.keySet()) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        // Assets are passed only when the folder exists.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(Arrays.asList("--extra-packages", extra, "-J", gen.toString(), "-F", apk.toString()));
        // stderr is merged into stdout and read fully before waitFor, so a full pipe cannot block
        // aapt. The text is printed only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        try (Stream<Path> s = Files.walk(gen)) {
            // Renames the constant that aapt made for the lStarPlaceholder attr (see
            // rewriteLibraryResources) to the name android:lStar would have given.
            for (Path r : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList())) {
                String text = Files.readString(r);
                Files.writeString(r, text.replace("ColorStateListItem_lStarPlaceholder", "ColorStateListItem_android_lStar"));
            }
        }

        // Robolectric loads this file from the test class path under com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The assets path is written even when that folder does not exist.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_merged_assets=" + assets + "\nandroid_custom_package=com.ixteno.xpal\n");
        Files.writeString(stamp, "");
        // The count is the library sets plus the app's own res.
        System.out.println("[android-build] R for " + (resDirs.size() + 1) + " resource sets");
    }

    /** Folders qualified -v30 and above use attributes that Debian's aapt (Android 10) does not know. */
    static boolean keepFolder(String folder) {
        Matcher m = VERSION_QUALIFIER.matcher(folder);
        // Only the first -v match is checked: "values-v29" is kept, "values-v30" is dropped, and a
        // folder without a qualifier is kept.
        return !m.find() || Integer.parseInt(m.group(1)) < 30;
    }

    /** The rewrites that let aapt 10 accept the libraries' resources. */
    static void rewriteLibraryResources(Collection<Path> dirs) throws IOException {
        // All XML files are gathered first, so that macros can be collected before any file is
        // rewritten.
        List<Path> files = new ArrayList<>();
        for (Path d : dirs) try (Stream<Path> s = Files.walk(d)) {
            s.filter(f -> f.toString().endsWith(".xml")).forEach(files::add);
        }
        // Collected across every file, so a reference in one file resolves a macro defined in
        // another. A later definition with the same name wins.
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), before = text;
            // Chosen by the parent folder, so "values-night" also counts as a values folder.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed once their bodies have been collected.
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> m : macros.entrySet()) text = text.replace("@macro/" + m.getKey(), m.getValue());
            if (values) {
                // Turns id elements, both the self-closing form and the form with an empty body,
                // into item type="id".
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from redeclared android: attrs, whether format comes after the name
                // or (next line) before it.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
                text = text.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                // A dimen whose value ends in '%' becomes a fraction item, for example <dimen
                // name="x">50%</dimen>.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                text = text.replaceAll("<font name=\"([^\"]+)\">([^<]*)</font>", "<item type=\"font\" name=\"$1\">$2</item>");
                // Swaps the android:lStar attr reference for a local float attr; the R.java pass
                // in main restores the constant's name.
                text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"lStarPlaceholder\" format=\"float\"/>");
                text = dedupeStyleables(text);
            } else {
                // Outside values folders, "@id/" references become "@+id/", so ids that are used
                // but never declared get created.
                text = text.replace("\"@id/", "\"@+id/");
                // Removes android:lStar attributes, together with the whitespace before them, from
                // non-values XML.
                text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            }
            // Only files that actually changed are written back.
            if (!text.equals(before)) Files.writeString(f, text);
        }
    }

    /**
     * Within each declare-styleable, keeps the first attr of each name and drops later ones: two
     * <attr name="color"/> leave one. Text outside the blocks is copied unchanged, and
     * quoteReplacement keeps any '$' or '\' in the bodies literal.
     */
    static String dedupeStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            // Keeps whatever follows the last attr, such as the whitespace before the closing tag.
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void unzipClasses(Path aarDir, Path into) throws IOException {
        for (Path aar : list(aarDir, ".aar")) try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            if (c.isDirectory() || cn.startsWith("META-INF/") || cn.endsWith("module-info.class")) continue;
                            Path out = into.resolve(cn);
                            Files.createDirectories(out.getParent());
                            // Copies only the current entry, since reads from a ZipInputStream
                            // stop at the end of that entry.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-recursive and sorted, so the order is stable between runs; a missing folder gives an
     * empty list.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            // The walk includes p itself, so a single file yields its own time.
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, since a path sorts after its
            // parent, so every folder is already empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
