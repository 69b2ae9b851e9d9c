import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (java tools/AndroidPrep.java ...), before any compilation.
 *
 * It does what the Android Gradle plugin would do for a JVM (Robolectric) build:
 *  1. unpacks every AAR that maven-dependency-plugin copied into --aars (main) and --test-aars
 *     (test only): classes.jar and libs/*.jar are extracted into --classes (target/classes, on
 *     every compile and test class path) resp. --test-classes (target/test-classes, on the test
 *     class paths only); res/ is copied (with small fixes for the old aapt) and the package
 *     name / R.txt / manifest are read;
 *  2. writes a merged AndroidManifest.xml: the app's, plus <uses-sdk>, plus the <activity>
 *     elements that libraries declare (e.g. ui-test-manifest's ComponentActivity);
 *  3. runs Debian's aapt (v1) once over the app's res/ and all libraries' res/ (overlays), giving
 *     R.java for the app package and for every library package that has an R.txt (so library
 *     code finds androidx.core.R, androidx.compose.ui.R, ... with the final ids) and the
 *     binary resource apk;
 *  4. writes com/android/tools/test_config.properties (read by Robolectric) into --test-config.
 *
 * It skips everything when its inputs did not change since the last run (fingerprint file).
 */
public class AndroidPrep {
    static Map<String, String> opt = new HashMap<>();
    static List<String> appRes = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i += 2) {
            if (args[i].equals("--res")) appRes.add(args[i + 1]);
            else opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        }
        Path aars = Paths.get(req("aars"));
        Path work = Paths.get(req("work"));
        Path classes = Paths.get(req("classes"));
        Path rJava = Paths.get(req("r-java"));
        Path testConfig = Paths.get(req("test-config"));
        Path manifest = Paths.get(req("manifest"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        String framework = req("framework-res");
        String pkg = req("package");
        String appId = opt.getOrDefault("application-id", pkg);

        // main AARs -> target/classes; test-only AARs (ui-test-junit4, espresso, ...) -> target/test-classes
        Map<Path, Path> classesDirOf = new LinkedHashMap<>();
        for (Path aar : listAars(aars)) classesDirOf.put(aar, classes);
        Path testClasses = opt.containsKey("test-classes") ? Paths.get(opt.get("test-classes")) : classes;
        if (opt.containsKey("test-aars")) for (Path aar : listAars(Paths.get(opt.get("test-aars")))) classesDirOf.put(aar, testClasses);
        List<Path> aarFiles = new ArrayList<>(classesDirOf.keySet());

        // ---- up-to-date check ------------------------------------------------------------
        String fingerprint = fingerprint(aarFiles, manifest, appRes, args);
        Path stamp = work.resolve("fingerprint.txt");
        Path index = work.resolve("aar-classes.index");
        Path testMarker = testClasses.resolve(".android-test-libs");
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint)
                && Files.exists(index) && Files.exists(work.resolve("resources.ap_"))
                && Files.readAllLines(index).stream().limit(1).allMatch(f -> Files.exists(classes.resolve(f)))
                && (testClasses.equals(classes) || Files.exists(testMarker))) {
            int wiped = wipeAppClasses(classes, new HashSet<>(Files.readAllLines(index)));
            System.out.println("[android-prep] up to date (" + aarFiles.size() + " AARs); removed "
                + wiped + " files of the previous compilation from " + classes);
            return;
        }
        if (!new File(framework).isFile()) {
            throw new IllegalStateException("framework-res.apk not found at " + framework
                + " (apt-get install aapt android-framework-res)");
        }
        deleteTree(work.resolve("res"));
        deleteTree(rJava);
        deleteTree(classes);   // full rebuild of the library classes (and no stale app classes)
        deleteTree(testClasses);
        Files.createDirectories(work);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(rJava);

        // ---- 1. unpack AARs -----------------------------------------------------------------
        List<String> resDirs = new ArrayList<>();
        TreeSet<String> extraPackages = new TreeSet<>();
        List<String> libManifests = new ArrayList<>();
        int classCount = 0;
        Set<String> extracted = new TreeSet<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path resOut = work.resolve("res").resolve(name);
            String libManifest = null;
            boolean hasR = false;
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        Path dest = classesDirOf.get(aar);
                        try (InputStream in = zf.getInputStream(e)) {
                            classCount += extractJar(in, dest, dest.equals(classes) ? extracted : new HashSet<>());
                        }
                    } else if (n.startsWith("res/")) {
                        Path out = resOut.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] data = zf.getInputStream(e).readAllBytes();
                        if (n.matches("res/values[^/]*/.*\\.xml")) data = fixValuesXml(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        libManifest = new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (n.equals("R.txt")) {
                        hasR = zf.getInputStream(e).readAllBytes().length > 0;
                    }
                }
            }
            if (Files.isDirectory(resOut)) resDirs.add(resOut.toString());
            if (libManifest != null) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(libManifest);
                if (m.find() && hasR && !m.group(1).equals(pkg)) extraPackages.add(m.group(1));
                libManifests.add(libManifest);
            }
        }
        Files.write(index, extracted);
        if (!testClasses.equals(classes)) Files.writeString(testMarker, "test AAR classes unpacked by tools/AndroidPrep.java\n");
        System.out.println("[android-prep] unpacked " + classCount + " class files from " + aarFiles.size() + " AARs");

        // ---- 2. merged manifest ---------------------------------------------------------------
        String minSdk = opt.getOrDefault("min-sdk", "24"), targetSdk = opt.getOrDefault("target-sdk", "35");
        Path mergedManifest = work.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, mergeManifest(Files.readString(manifest), libManifests, pkg, minSdk, targetSdk)
            .replaceFirst("package=\"" + Pattern.quote(pkg) + "\"", "package=\"" + appId + "\""));

        // ---- 3. aapt ------------------------------------------------------------------------
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
            "-M", mergedManifest.toString(), "-I", framework, "-J", rJava.toString(), "-F", apk.toString(),
            "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
            "--output-text-symbols", work.toString(), "--custom-package", pkg));
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        for (String r : appRes) if (Files.isDirectory(Paths.get(r))) { cmd.add("-S"); cmd.add(r); }   // app first = wins
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        String assets = opt.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        run(cmd);
        postProcessR(rJava);
        // the app keeps its own checked-in R.java (ids pinned by res/values/public.xml): drop aapt's copy
        Path checkedInR = checkedInR(pkg);
        if (checkedInR != null) {
            Files.deleteIfExists(rJava.resolve(pkg.replace('.', '/')).resolve("R.java"));
            System.out.println("[android-prep] using checked-in " + checkedInR + "; dropped aapt's " + pkg + ".R");
        }
        System.out.println("[android-prep] aapt: " + resDirs.size() + " library res dirs, R for " + pkg
            + " + " + extraPackages.size() + " library packages -> " + apk);

        // ---- 4. Robolectric test config ------------------------------------------------------
        Path cfg = testConfig.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", mergedManifest.toAbsolutePath().toString());
        p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        if (assets != null && Files.isDirectory(Paths.get(assets)))
            p.setProperty("android_merged_assets", Paths.get(assets).toAbsolutePath().toString());
        p.setProperty("android_custom_package", pkg);
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, "generated by tools/AndroidPrep.java"); }

        Files.writeString(stamp, fingerprint);
    }

    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * A minimal manifest "merger": adds <uses-sdk> and copies the <activity> elements that the
     * libraries declare (ui-test-manifest's ComponentActivity, androidx.test's bootstrap activities)
     * into the app's <application>. Providers/receivers/services (androidx.startup etc.) are left
     * out on purpose: Robolectric would start them in every test.
     */
    static String mergeManifest(String appXml, List<String> libXmls, String pkg, String minSdk, String targetSdk) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document app = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new StringReader(appXml)));
        org.w3c.dom.Element root = app.getDocumentElement();
        if (root.getElementsByTagName("uses-sdk").getLength() == 0) {
            org.w3c.dom.Element sdk = app.createElement("uses-sdk");
            sdk.setAttributeNS(ANDROID_NS, "android:minSdkVersion", minSdk);
            sdk.setAttributeNS(ANDROID_NS, "android:targetSdkVersion", targetSdk);
            root.insertBefore(sdk, root.getFirstChild());
        }
        org.w3c.dom.Element application = (org.w3c.dom.Element) root.getElementsByTagName("application").item(0);
        Set<String> declared = new HashSet<>();
        org.w3c.dom.NodeList existing = application.getElementsByTagName("activity");
        for (int i = 0; i < existing.getLength(); i++)
            declared.add(qualify(((org.w3c.dom.Element) existing.item(i)).getAttributeNS(ANDROID_NS, "name"), pkg));
        for (String libXml : libXmls) {
            org.w3c.dom.Document lib = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(
                new StringReader(libXml.replace("${applicationId}", pkg))));
            String libPkg = lib.getDocumentElement().getAttribute("package");
            org.w3c.dom.NodeList acts = lib.getElementsByTagName("activity");
            for (int i = 0; i < acts.getLength(); i++) {
                org.w3c.dom.Element a = (org.w3c.dom.Element) acts.item(i);
                String name = qualify(a.getAttributeNS(ANDROID_NS, "name"), libPkg);
                if (!declared.add(name)) continue;
                org.w3c.dom.Element copy = (org.w3c.dom.Element) app.importNode(a, true);
                copy.setAttributeNS(ANDROID_NS, "android:name", name);
                stripToolsAttributes(copy);
                application.appendChild(app.createTextNode("\n        "));
                application.appendChild(app.createComment(" from " + libPkg + " "));
                application.appendChild(app.createTextNode("\n        "));
                application.appendChild(copy);
            }
        }
        application.appendChild(app.createTextNode("\n    "));
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        StringWriter out = new StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out));
        return out.toString();
    }

    static String qualify(String name, String pkg) {
        return name.startsWith(".") ? pkg + name : (name.contains(".") ? name : pkg + "." + name);
    }

    static void stripToolsAttributes(org.w3c.dom.Element e) {
        org.w3c.dom.NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            org.w3c.dom.Node a = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode((org.w3c.dom.Attr) a);
        }
        org.w3c.dom.NodeList kids = e.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++)
            if (kids.item(i) instanceof org.w3c.dom.Element) stripToolsAttributes((org.w3c.dom.Element) kids.item(i));
    }

    /** aapt v1 (Android 10) predates some resource syntax used by current AARs. */
    static String fixValuesXml(String s) {
        // <id name="x"/> shorthand is aapt2-only
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // android:lStar is API 31; Debian's framework-res.apk is API 29 -> drop it from styleables
        // (R.styleable.ColorStateListItem_android_lStar is re-added as an alias in postProcessR)
        s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
        return s;
    }

    /** Keep library code that references fields we had to drop linkable. */
    static void postProcessR(Path rJava) throws IOException {
        Path coreR = rJava.resolve("androidx/core/R.java");
        if (Files.exists(coreR)) {
            String s = Files.readString(coreR);
            Matcher m = Pattern.compile("public static final int ColorStateListItem_lStar=(\\d+);").matcher(s);
            if (m.find() && !s.contains("ColorStateListItem_android_lStar")) {
                s = s.replace(m.group(), m.group() + "\n        public static final int ColorStateListItem_android_lStar=" + m.group(1) + ";");
                Files.writeString(coreR, s);
            }
        }
    }

    /**
     * kapt (Hilt) must not see classes of the previous compilation in target/classes (Hilt would
     * think the root was already processed), so everything that is not an AAR class goes.
     */
    static int wipeAppClasses(Path classes, Set<String> keep) throws IOException {
        if (!Files.isDirectory(classes)) return 0;
        List<Path> doomed;
        try (Stream<Path> s = Files.walk(classes)) {
            doomed = s.filter(Files::isRegularFile)
                .filter(f -> !keep.contains(classes.relativize(f).toString().replace(File.separatorChar, '/')))
                .collect(Collectors.toList());
        }
        for (Path f : doomed) Files.delete(f);
        return doomed.size();
    }

    static int extractJar(InputStream in, Path dest, Set<String> extracted) throws IOException {
        int n = 0;
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String name = e.getName();
            if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")
                || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path out = dest.resolve(name).normalize();
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            extracted.add(name);
            if (name.endsWith(".class")) n++;
        }
        return n;
    }

    static void run(List<String> cmd) throws Exception {
        Process pr;
        try {
            pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + cmd.get(0) + " (apt-get install aapt android-framework-res)", e);
        }
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (!out.isBlank()) System.out.println(out.strip());
        if (rc != 0) throw new IllegalStateException("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
    }

    /** --java-src dir: if dir/<package>/R.java exists, it is the app's R and aapt's is not used. */
    static Path checkedInR(String pkg) {
        String src = opt.get("java-src");
        if (src == null) return null;
        Path p = Paths.get(src).resolve(pkg.replace('.', '/')).resolve("R.java");
        return Files.isRegularFile(p) ? p : null;
    }

    static String fingerprint(List<Path> aars, Path manifest, List<String> res, String[] args) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(("checked-in R: " + checkedInR(opt.get("package")) + "\n").getBytes());
        List<Path> files = new ArrayList<>(aars);
        files.add(manifest);
        files.add(Paths.get("tools/AndroidPrep.java"));
        for (String r : res) if (Files.isDirectory(Paths.get(r))) try (Stream<Path> s = Files.walk(Paths.get(r))) {
            s.filter(Files::isRegularFile).sorted().forEach(files::add);
        }
        for (Path f : files) {
            if (!Files.exists(f)) continue;
            // AAR file names carry the version and a released AAR never changes: name + size is
            // enough (copy-dependencies re-copies them, so their mtime is meaningless)
            String mtime = f.toString().endsWith(".aar") ? "" : ":" + Files.getLastModifiedTime(f).toMillis();
            md.update((f + ":" + Files.size(f) + mtime + "\n").getBytes());
        }
        md.update(String.join(" ", args).getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static String req(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }
}
