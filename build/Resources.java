/*
 * Generates, ahead of compilation, the R sources, the resource apk and the test config, with every
 * path taken under the base folder given as the first argument (else the working folder). main
 * runs the steps in a fixed order: unpack the libraries, collect the res folders that exist, probe
 * aapt for the defined names, build public.xml from givenIds and styleNames, run aapt for real,
 * then copy tables out with writeLibraryTables. The probe has to come first because only names
 * some res folder defines go into public.xml, and the copy has to come last because it reads the
 * R.java that the final run writes.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by Maven in generate-sources): compiles the app's resources with aapt and writes R.
 *
 * 1. Unpacks the AAR and apklib libraries that Maven copied to target/deps, and the classes.jar of
 *    the AARs (ActionBarSherlock into target/classes, the
 *    androidx.test ones into target/test-classes), since Maven puts no AAR on a class path.
 * 2. Runs aapt once to learn which resources src/main/res and the libraries' res define, then
 *    writes a public.xml that pins each of them to the id that the given R class
 *    (com/actionbarsherlock/R.java) holds, and runs aapt again to write com.netease.xone.xym.R
 *    (and the R classes of the source libraries) and the resource apk.
 * 3. Gives com.actionbarsherlock the id and styleable tables that its given R lacks.
 * 4. Writes com/android/tools/test_config.properties, which tells Robolectric where the
 *    manifest and the resource apk are.
 */
public class Resources {
    /**
     * Passed to every aapt run with -I, so android: resources and attributes resolve against this
     * framework apk.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String PACKAGE = "com.netease.xone.xym";
    /**
     * A colon-separated list given to --extra-packages on the final run only, so aapt writes an R
     * for each of these packages with the same ids.
     */
    static final String EXTRA_PACKAGES = "com.handmark.pulltorefresh.library:net.simonvt.numberpicker";

    public static void main(String[] args) throws Exception {
        // Everything below resolves against this absolute base, which also makes the paths written
        // into test_config.properties absolute.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = base.resolve("target");
        Path deps = target.resolve("deps");
        for (String lib : new String[] {"abs.aar", "ptr.apklib", "np.apklib", "monitor.aar", "idling.aar"}) {
            // Each archive unpacks into a folder named by the text before its first dot, e.g.
            // abs.aar into deps/abs; unzip skips a missing archive and overwrites files left by an
            // earlier run.
            unzip(deps.resolve(lib), deps.resolve(lib.substring(0, lib.indexOf('.'))), false);
        }
        // These must follow the loop, because each classes.jar exists only once its AAR is
        // unpacked; only .class entries are merged into the existing output folders.
        unzipClasses(deps.resolve("abs/classes.jar"), target.resolve("classes"));
        unzipClasses(deps.resolve("monitor/classes.jar"), target.resolve("test-classes"));
        unzipClasses(deps.resolve("idling/classes.jar"), target.resolve("test-classes"));

        List<Path> resDirs = new ArrayList<>();
        for (Path dir : new Path[] {base.resolve("src/main/res"), deps.resolve("abs/res"),
                deps.resolve("ptr/res"), deps.resolve("np/res")}) {
            // A library without a res folder, or a missing src/main/res, is left out of both aapt
            // runs instead of failing them.
            if (Files.isDirectory(dir)) {
                resDirs.add(dir);
            }
        }
        Path work = target.resolve("aapt");
        Path probe = work.resolve("probe");
        Path publicRes = work.resolve("public-res");
        Path gen = target.resolve("generated-sources/r");
        // Both output trees are wiped first, so stale R files or an old public.xml can't leak into
        // this run; deleteTree ignores a folder that is missing.
        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(probe);
        Files.createDirectories(publicRes.resolve("values"));
        Files.createDirectories(gen);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Probe run: with no apk, aapt writes R.txt into probe; its ids are thrown away and only
        // the names are used.
        aapt(manifest, resDirs, probe, null, null);
        // Keys take the form type/name, e.g. drawable/icon, which is the same form givenIds
        // produces, so the two can be matched directly.
        Set<String> defined = symbols(probe.resolve("R.txt"));
        Map<String, String> styleNames = styleNames(resDirs);

        Map<String, Integer> given = givenIds(base.resolve("src/main/java/com/actionbarsherlock/R.java"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeMap sorts entries by key, so public.xml comes out in the same order on every
        // run.
        for (Map.Entry<String, Integer> e : new TreeMap<>(given).entrySet()) {
            // Ids that the given R holds but no res folder defines are skipped.
            if (defined.contains(e.getKey())) {
                String[] typeName = e.getKey().split("/");
                if (typeName[0].equals("style")) {
                    // R field names turn dots into underscores, but public.xml needs the name as
                    // the style declares it, so e.g. style/Theme_Dark maps back to Theme.Dark.
                    typeName[1] = styleNames.get(typeName[1]);
                }
                // %08x writes the id as eight hex digits, e.g. 2130771968 becomes 0x7f010000.
                xml.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n",
                        typeName[0], typeName[1], e.getValue()));
            }
        }
        xml.append("</resources>\n");
        Files.write(publicRes.resolve("values/public.xml"), xml.toString().getBytes("UTF-8"));

        // public-res goes last in the list and holds only values/public.xml.
        List<Path> withPublic = new ArrayList<>(resDirs);
        withPublic.add(publicRes);
        Path apk = target.resolve("resources.ap_");
        // Final run: writes R.java for PACKAGE and the extra packages into gen, with the pinned
        // ids, and packs the resources into apk.
        aapt(manifest, withPublic, gen, apk, work);
        // Reads the R.java that the final run just wrote, so it cannot move earlier; the library's
        // copy lands in gen/com/actionbarsherlock beside the generated ones.
        writeLibraryTables(gen.resolve(PACKAGE.replace('.', '/') + "/R.java"), gen.resolve("com/actionbarsherlock"));

        // Written under test-classes so the file is found on the test class path by its package
        // path com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String props = "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + PACKAGE + "\n";
        Files.write(config, props.getBytes("UTF-8"));
    }

    /**
     * Builds and runs one aapt package command. With apk null it is the probe, which writes R.txt
     * into javaOut; otherwise it is the full run, which adds the extra packages and writes the
     * apk. -f overwrites existing outputs, and -m creates package folders under javaOut.
     */
    static void aapt(Path manifest, List<Path> resDirs, Path javaOut, Path apk, Path symbolsOut)
            throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", javaOut.toString()));
        // Each res folder becomes its own -S, in list order; --auto-add-overlay lets a later
        // folder add resources the earlier ones lack instead of failing.
        for (Path dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.toString());
        }
        if (apk == null) {
            cmd.add("--output-text-symbols");
            cmd.add(javaOut.toString());
        } else {
            cmd.add("--extra-packages");
            cmd.add(EXTRA_PACKAGES);
            cmd.add("-F");
            cmd.add(apk.toString());
        }
        // stderr is merged into stdout and read in full before waitFor, so aapt can't stall on a
        // full pipe; the output is printed only on a non-zero exit.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    /** The type/name pairs that aapt's R.txt lists, styleables aside. */
    static Set<String> symbols(Path rTxt) throws IOException {
        Set<String> set = new HashSet<>();
        for (String line : Files.readAllLines(rTxt)) {
            // R.txt lines read like "int drawable icon 0x7f020000", so parts[1] is the type and
            // parts[2] the name; a line with fewer than three words is ignored.
            String[] parts = line.split(" ");
            if (parts.length >= 3 && !parts[1].equals("styleable")) {
                set.add(parts[1] + "/" + parts[2]);
            }
        }
        return set;
    }

    /** Style names as the values files write them (with dots), by their R field names. */
    static Map<String, String> styleNames(List<Path> resDirs) throws IOException {
        Map<String, String> names = new HashMap<>();
        // The regex works on the raw XML and needs name to be the first attribute after <style and
        // whitespace; a style written any other way is not found.
        Pattern style = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        for (Path dir : resDirs) {
            // Only folders named values*, e.g. values and values-v14, are read. A style declared
            // in several of them maps to the same name each time.
            try (DirectoryStream<Path> values = Files.newDirectoryStream(dir, "values*")) {
                for (Path v : values) {
                    try (DirectoryStream<Path> files = Files.newDirectoryStream(v, "*.xml")) {
                        for (Path f : files) {
                            Matcher m = style.matcher(new String(Files.readAllBytes(f), "UTF-8"));
                            while (m.find()) {
                                // Keyed by the R form, e.g. "Widget.Foo.Bar" is stored under
                                // "Widget_Foo_Bar".
                                names.put(m.group(1).replace('.', '_'), m.group(1));
                            }
                        }
                    }
                }
            }
        }
        return names;
    }

    /** Reads the ids of the given R class: its nested classes by kind, with assignments in static blocks. */
    static Map<String, Integer> givenIds(Path rJava) throws IOException {
        // Comments are stripped first, so assignments that are commented out aren't read as ids.
        String text = new String(Files.readAllBytes(rJava), "UTF-8")
                .replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
        Map<String, Integer> ids = new HashMap<>();
        Matcher cls = Pattern.compile("static final class (\\w+)").matcher(text);
        List<int[]> starts = new ArrayList<>();
        List<String> kinds = new ArrayList<>();
        while (cls.find()) {
            // A class's region runs from the end of its header to the next header, or to the end
            // of the text for the last class; the int[] holds only that start offset.
            starts.add(new int[] {cls.end()});
            kinds.add(cls.group(1));
        }
        // Matches name = value; in decimal or hex, whether in a field initializer or a static
        // block.
        Pattern assign = Pattern.compile("(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|\\d+)\\s*;");
        for (int i = 0; i < kinds.size(); i++) {
            int end = i + 1 < kinds.size() ? starts.get(i + 1)[0] : text.length();
            Matcher m = assign.matcher(text.substring(starts.get(i)[0], end));
            while (m.find()) {
                String v = m.group(2);
                // Parsed as a long and then cast, so hex above 0x7fffffff doesn't overflow, e.g.
                // 0x7f010000 gives 2130771968; when a key appears twice the later value wins.
                int id = v.startsWith("0x") || v.startsWith("0X")
                        ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
                // Keys look like attr/actionBarSize, the form that symbols also uses.
                ids.put(kinds.get(i) + "/" + m.group(1), id);
            }
        }
        return ids;
    }

    /** Writes the id and styleable tables of the generated R as com.actionbarsherlock's R$id and R$styleable. */
    static void writeLibraryTables(Path generatedR, Path outDir) throws IOException {
        String text = new String(Files.readAllBytes(generatedR), "UTF-8");
        Files.createDirectories(outDir);
        for (String kind : new String[] {"id", "styleable"}) {
            // Finds the nested class indented four spaces and takes its body lazily up to the
            // first closing brace at that same indent, which relies on the layout of aapt's
            // R.java.
            Matcher m = Pattern.compile("(?s)\n    public static final class " + kind + " \\{\n(.*?)\n    \\};?\n")
                    .matcher(text);
            // When the class is absent the written class is empty rather than missing.
            String body = m.find() ? m.group(1) : "";
            String src = "package com.actionbarsherlock;\n\n/** Generated by build/Resources.java. */\n"
                    + "public final class R$" + kind + " {\n" + body + "\n}\n";
            Files.write(outDir.resolve("R$" + kind + ".java"), src.getBytes("UTF-8"));
        }
    }

    static void unzipClasses(Path jar, Path dest) throws IOException {
        unzip(jar, dest, true);
    }

    static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
        // A missing archive is skipped quietly, so a library absent from deps costs nothing.
        if (!Files.exists(zip)) {
            return;
        }
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Folders are created from each file's parent instead; in classes-only mode
                // anything but .class files, such as resources or the manifest, is dropped.
                if (e.isDirectory() || classesOnly && !e.getName().endsWith(".class")) {
                    continue;
                }
                Path out = dest.resolve(e.getName());
                Files.createDirectories(out.getParent());
                // Copies only the current entry, since ZipInputStream stops reading at the end of
                // that entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        List<Path> all = new ArrayList<>();
        // Files.walk lists a folder before its contents; reversing puts every child ahead of its
        // parent, so each folder is empty by the time it is deleted.
        Files.walk(dir).forEach(all::add);
        Collections.reverse(all);
        for (Path p : all) {
            Files.delete(p);
        }
    }
}
