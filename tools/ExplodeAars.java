/*
 * Unpacks library classes and resources from AAR archives for a build that uses plain compilers
 * and aapt v1. main collects the AAR paths in sorted order and builds a signature from each file
 * name and size. That signature gates two separate steps: the resource step, which also keys on
 * the app package list, and the class step. Each step writes its own stamp file only after all its
 * output is written, so a run that stops partway is redone next time. Classes go into one shared
 * output directory where the first AAR to write a path wins; service files are joined in memory
 * and written at the end.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run as a single-file program (java tools/ExplodeAars.java AAR_DIR OUT_DIR): for every *.aar under
 * AAR_DIR, writes the entries of its classes.jar and libs/*.jar into OUT_DIR (normally target/classes,
 * which is on the compile and test class path). META-INF/*.kotlin_module is kept (kotlinc needs it to
 * find top-level functions such as androidx.compose.material3.Text); META-INF/services files are merged;
 * manifests and signatures are dropped. Skips all work when the set of AARs has not changed.
 * With RES_DIR and APP_PACKAGES (a file, one package a line): each AAR's res/ goes to RES_DIR/NAME
 * (aapt v1 can't read a few aapt2-only forms: those are rewritten), RES_DIR/aapt-args.txt gets aapt's
 * -S of each, and RES_DIR/packages.txt the app's packages and those of the AARs whose R.txt is not
 * empty, one a line.
 */
public class ExplodeAars {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]), out = Paths.get(args[1]);
        if (!Files.isDirectory(aarDir)) return;  // no AAR in that scope
        List<Path> aars;
        try (Stream<Path> s = Files.walk(aarDir)) {
            // The sorted order keeps the signature stable between runs and decides which AAR wins
            // when two carry the same entry.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        StringBuilder sig = new StringBuilder();
        // Each AAR adds one line, e.g. "core-1.0.aar 52311\n". Adding, removing, renaming or
        // resizing an AAR changes the signature.
        for (Path p : aars) sig.append(p.getFileName()).append(' ').append(Files.size(p)).append('\n');
        // Resources run before the class stamp check, so they are refreshed against their own
        // stamp even when the classes are up to date.
        if (args.length > 3) resources(aars, sig.toString(), Paths.get(args[2]), Paths.get(args[3]));
        Path stamp = out.resolve("META-INF/aar-classes.stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(sig.toString())) return;
        Files.createDirectories(out);
        // The TreeMap writes service files in name order. Each file is followed by a newline, so
        // the last line from one jar cannot join the first line from the next.
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        int files = 0, dups = 0;
        Set<String> seen = new HashSet<>();
        for (Path aar : aars) {
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String n = e.getName();
                    if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(zf.getInputStream(e)))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Names containing ".." are skipped so that no entry can resolve
                            // outside the output directory.
                            if (c.isDirectory() || cn.contains("..")) continue;
                            String up = cn.toUpperCase(Locale.ROOT);
                            // The upper-cased name lets "cert.rsa" and "CERT.RSA" both match.
                            // Manifests, signature blocks and META-INF/versions copies are never
                            // written.
                            if (up.equals("META-INF/MANIFEST.MF") || up.endsWith(".SF") || up.endsWith(".RSA")
                                    || up.endsWith(".DSA") || up.startsWith("META-INF/VERSIONS/")) continue;
                            if (cn.startsWith("META-INF/services/")) {
                                // transferTo drains the rest of the current entry into that
                                // service file's buffer.
                                in.transferTo(services.computeIfAbsent(cn, k -> new ByteArrayOutputStream()));
                                services.get(cn).write('\n');
                                continue;
                            }
                            // A duplicate is counted and left unread; getNextEntry skips past its
                            // bytes.
                            if (!seen.add(cn)) { dups++; continue; }  // first AAR (sorted by name) wins
                            Path t = out.resolve(cn);
                            Files.createDirectories(t.getParent());
                            // Files left from an earlier run are overwritten.
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                            files++;
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
            Path t = out.resolve(s.getKey());
            Files.createDirectories(t.getParent());
            Files.write(t, s.getValue().toByteArray());
        }
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, sig.toString());
        System.out.println("ExplodeAars: " + aars.size() + " AARs, " + files + " files into " + out
                + (dups > 0 ? " (" + dups + " duplicate entries skipped)" : ""));
    }

    private static void resources(List<Path> aars, String sig, Path resDir, Path appPackages) throws IOException {
        Set<String> packages = new LinkedHashSet<>();
        for (String l : Files.readAllLines(appPackages)) if (!l.isBlank()) packages.add(l.trim());
        Path stamp = resDir.resolve("aar-res.stamp");
        // Joining the packages with ':' into the key means an edit to the package list also forces
        // a rerun.
        String key = sig + String.join(":", packages);
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
        StringBuilder args = new StringBuilder();
        for (Path aar : aars) {
            // For example, "appcompat-1.6.1.aar" unpacks into RES_DIR/appcompat-1.6.1/res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = resDir.resolve(name);
            boolean hasRes = false;
            try (ZipFile zf = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        ZipEntry rt = zf.getEntry("R.txt");
                        String m = new String(zf.getInputStream(e).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        // The package is added only when R.txt exists with a nonzero size. An
                        // unknown size (-1) also passes this test.
                        if (rt != null && rt.getSize() != 0 && pm.find()) packages.add(pm.group(1));
                    }
                    if (!n.startsWith("res/") || e.isDirectory() || n.contains("..")) continue;
                    // For example, res/values-v31/ and res/layout-v30-land/ are skipped, while
                    // res/values-v29/ is kept.
                    if (n.matches("res/[^/]*-v(3\\d|[4-9]\\d)(-[^/]*)?/.*")) continue;  // API 30+: not in aapt's framework-res
                    hasRes = true;
                    Path t = dir.resolve(n);
                    Files.createDirectories(t.getParent());
                    byte[] b = zf.getInputStream(e).readAllBytes();
                    Files.write(t, b);
                }
            }
            // Only AARs that wrote at least one resource are rewritten and passed to aapt.
            if (hasRes) aapt1(dir.resolve("res"));
            if (hasRes) args.append("-S ").append(dir.resolve("res")).append('\n');
        }
        Files.createDirectories(resDir);
        // Newlines become spaces, so the file holds a single line of aapt arguments.
        Files.writeString(resDir.resolve("aapt-args.txt"), args.toString().replace('\n', ' '));
        Files.writeString(resDir.resolve("packages.txt"), String.join("\n", packages) + "\n");
        // The stamp is written last, so a failed run repeats the whole step.
        Files.writeString(stamp, key);
    }

    /** Rewrites the aapt2-only forms of one AAR's res/ into what aapt v1 reads. */
    private static void aapt1(Path res) throws IOException {
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // Macros are gathered from every file first, because a use may sit in a different file
        // from its definition.
        Map<String, String> macros = new HashMap<>();
        java.util.regex.Pattern macro = java.util.regex.Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path x : xmls) {
            java.util.regex.Matcher mm = macro.matcher(Files.readString(x));
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
        for (Path x : xmls) {
            String s = Files.readString(x), o = s;
            s = macro.matcher(s).replaceAll("")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("\\s(?:android|app):lStar=\"[^\"]*\"", "")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                    .replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Up to three passes resolve chains such as @macro/a whose value is @macro/b. An
            // unknown name is put back unchanged, so an unresolved use stops the loop after three
            // passes.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                java.util.regex.Matcher um = java.util.regex.Pattern.compile("@macro/(\\w+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (um.find()) um.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(macros.getOrDefault(um.group(1), um.group())));
                um.appendTail(sb);
                s = sb.toString();
            }
            // A file is written only when its text changed, so untouched files keep their
            // timestamps.
            if (!s.equals(o)) Files.writeString(x, s);
        }
    }
}
