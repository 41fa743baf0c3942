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
        String r = Files.readString(mainR).replace("public static final class ", "public static class ");
        // android:lStar is API 31: linked against API 29's framework-res, ColorStateListItem has no slot
        // for it (ExplodeAars drops it), yet the libraries read ColorStateListItem_android_lStar; it
        // takes the slot of the library's own lStar attribute, the one they fall back to.
        if (!r.contains(" ColorStateListItem_android_lStar ")) {
            r = r.replaceFirst("(public static final int ColorStateListItem_lStar = (\\d+);)",
                    "$1\n        public static final int ColorStateListItem_android_lStar = $2;");
        }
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
}
