import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Run as a single-file program (java tools/RClasses.java GEN_DIR MAIN_PACKAGE PACKAGES_FILE): aapt writes
 * the app's R into GEN_DIR for MAIN_PACKAGE; every other package that has an R (the app's packages
 * and the AARs', one a line in PACKAGES_FILE) gets an R whose classes extend the main R's,
 * so that one table serves all of them. The main R's nested classes are made non-final for that.
 */
public class RClasses {
    public static void main(String[] args) throws IOException {
        Path gen = Paths.get(args[0]);
        String main = args[1];
        Path mainR = gen.resolve(main.replace('.', '/')).resolve("R.java");
        String r = lStar(Files.readString(mainR).replace("public static final class ", "public static class "));
        Files.writeString(mainR, r);
        List<String> types = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (String pkg : Files.readAllLines(Paths.get(args[2]))) {
            if (pkg.isBlank() || pkg.equals(main)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                sb.append("    public static final class ").append(t).append(" extends ").append(main)
                        .append(".R.").append(t).append(" {}\n");
            }
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    /**
     * android:lStar (API 31) is not in the API 29 framework that aapt links against, so ColorStateListItem
     * lacks it; the runtime knows it and androidx.core reads ColorStateListItem_android_lStar. It goes into
     * the array in id order, the indices after it move up by one.
     */
    static String lStar(String r) {
        java.util.regex.Matcher a = java.util.regex.Pattern.compile("int\\[\\] ColorStateListItem = \\{\\s*([^}]*?)\\s*\\};").matcher(r);
        if (!a.find() || r.contains("ColorStateListItem_android_lStar")) return r;
        List<String> ids = new ArrayList<>(Arrays.asList(a.group(1).split(",\\s*")));
        int at = 0;
        while (at < ids.size() && Long.decode(ids.get(at)) < 0x01010647L) at++;
        ids.add(at, "0x01010647");
        r = r.substring(0, a.start(1)) + String.join(", ", ids) + r.substring(a.end(1));
        java.util.regex.Matcher f = java.util.regex.Pattern.compile("(int ColorStateListItem_\\w+ = )(\\d+);").matcher(r);
        StringBuilder sb = new StringBuilder();
        while (f.find()) {
            int i = Integer.parseInt(f.group(2));
            f.appendReplacement(sb, f.group(1) + (i >= at ? i + 1 : i) + ";");
        }
        f.appendTail(sb);
        return sb.toString().replace("public static final int[] ColorStateListItem = {",
                "public static final int ColorStateListItem_android_lStar = " + at + ";\n        public static final int[] ColorStateListItem = {");
    }
}
