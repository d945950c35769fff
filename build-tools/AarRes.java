import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, JDK single-file source launcher) in generate-sources.
 *
 * 1. unzips every resolved .aar (list written by dependency:build-classpath) to target/aars/NAME
 * 2. extracts each aar's classes.jar and libs/*.jar into target/classes (test-scope aars: target/test-classes),
 *    so kotlinc/javac/surefire see them
 * 3. rewrites library res that Debian's aapt 10 (aapt1) cannot read (aapt2-only syntax), optionally drops -vN+ dirs
 * 4. completes public.xml type pins for aapt1 (see pinTypes) and runs aapt: app res first, library res as
 *    overlays (--auto-add-overlay), R.java for the manifest package, resources.ap_
 * 5. writes R.java for every library package from its R.txt (what AGP does), with the app's ids
 * 6. writes com/android/tools/test_config.properties for Robolectric
 * 7. (--sources, --exclude, --sourcesOut) lays out the sources to compile: every file under --sources but those
 *    named in the exclusion list (one path a line, relative to --sources; # comments)
 * 7b. rewrites the old support-library names in the classes of AARs built against it (what AGP's jetifier does),
 *    for the classes that the AndroidX artifacts of the build hold (JETIFY below), and marks Java 7 classes that
 *    lack stack map frames as Java 6 (oldVerifier)
 * 8. (--pinFrom) pins every resource of the hand-written R.java files that the res defines to that file's id
 *    (values/public_r.xml, ids.xml), and fails the build when aapt gave one of them another id
 *
 * Options (all --key value): aars, testAars, testClasses, out, classes, manifest, res, assets, framework, gen, apk, testConfig,
 * aapt, minSdk, targetSdk, skipPackages (comma list: packages whose R.java is hand-written),
 * stripApi (N: drop library res dirs qualified -vN and above; 0 = keep all), frameworkSupplement (res dir of
 * extra framework attrs, compiled with aapt -x and passed as a second -I), frameworkJar
 * (optional android-all jar whose resources.arsc is repacked and used instead of -framework).
 */
public class AarRes {
  static Map<String, String> opt = new HashMap<>();
  static final List<Path> EXTRACTED = new ArrayList<>();
  static final long T0 = System.nanoTime();
  static String t() { return String.format("[aar-res %4.1fs] ", (System.nanoTime() - T0) / 1e9); }

  public static void main(String[] args) throws Exception {
    // Arguments come in --key value pairs; a trailing key without a value is ignored.
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    Path out = Paths.get(opt.get("out"));
    Path classes = Paths.get(opt.get("classes"));
    Path gen = Paths.get(opt.get("gen"));
    if (opt.containsKey("sources")) layoutSources(Paths.get(opt.get("sources")), Paths.get(opt.get("exclude")), Paths.get(opt.get("sourcesOut")));
    List<Path> aars = readList(opt.get("aars"));
    List<Path> testAars = opt.containsKey("testAars") ? readList(opt.get("testAars")) : new ArrayList<>();
    // An aar on both lists is extracted once, with the main classes.
    testAars.removeAll(aars);

    // files this helper extracted into target/classes last time: delete them, so that changing a library
    // version without `mvn clean` leaves no stale classes behind
    Path extractedList = out.resolveSibling(out.getFileName() + "-extracted.lst");
    if (Files.exists(extractedList))
      for (String f : Files.readAllLines(extractedList)) if (!f.isBlank()) Files.deleteIfExists(Paths.get(f));
    deleteTree(out);
    deleteTree(gen);
    Files.createDirectories(out);
    Files.createDirectories(gen);
    Files.createDirectories(classes);

    List<String> resDirs = new ArrayList<>();
    Map<String, Set<String>> packages = new LinkedHashMap<>(); // library package -> R.txt symbols ("type/name"), null = all
    Set<String> skip = new HashSet<>(Arrays.asList(opt.getOrDefault("skipPackages", "").split("[,:\\s]+")));
    int stripApi = Integer.parseInt(opt.getOrDefault("stripApi", "0"));
    int fixed = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = out.resolve(name);
      unzip(aar, dir, null);
      for (Path jar : jarsOf(dir)) unzip(jar, classes, name);
      String manifest = read(dir.resolve("AndroidManifest.xml"));
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
      if (!m.find()) throw new IllegalStateException("no package in " + aar);
      String pkg = m.group(1);
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && Files.list(res).findAny().isPresent();
      if (hasRes) {
        fixed += fixRes(res, stripApi);
        resDirs.add(res.toString());
      }
      Path rtxt = dir.resolve("R.txt");
      boolean hasSymbols = Files.exists(rtxt) && Files.size(rtxt) > 0;
      if (!skip.contains(pkg) && (hasRes || hasSymbols)) {
        Set<String> syms = packages.computeIfAbsent(pkg, k -> new HashSet<>());
        if (syms != null && hasSymbols) {
          for (String l : Files.readAllLines(rtxt)) { String[] p = l.split("\\s+"); if (p.length >= 3) syms.add(p[1] + "/" + p[2]); }
        } else packages.put(pkg, null); // resources but no R.txt: give it the full R
      }
    }
    // test-scope aars (androidx.test:monitor/core pulled by Robolectric): classes only, into test-classes
    if (!testAars.isEmpty()) {
      Path testClasses = Paths.get(opt.get("testClasses"));
      Files.createDirectories(testClasses);
      for (Path aar : testAars) {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = out.resolve("test").resolve(name);
        unzip(aar, dir, null);
        for (Path jar : jarsOf(dir)) unzip(jar, testClasses, name);
      }
    }
    Files.write(extractedList, EXTRACTED.stream().map(Path::toString).collect(Collectors.toList()));
    System.out.println(t() + "" + testAars.size() + " test aars, " + aars.size() + " aars, " + resDirs.size() + " with res, " + fixed + " res files rewritten for aapt1");

    String framework = opt.get("framework");
    if (opt.containsKey("frameworkJar")) framework = repackFramework(Paths.get(opt.get("frameworkJar")), out).toString();
    if (opt.containsKey("frameworkSupplement") && Files.isDirectory(Paths.get(opt.get("frameworkSupplement"))))
      framework = framework + "\n" + frameworkSupplement(Paths.get(opt.get("frameworkSupplement")), out);

    Path apk = Paths.get(opt.get("apk"));
    Files.createDirectories(apk.getParent());
    // app res is copied so that public ids can be completed/rewritten for aapt1 (see pinTypes)
    Path appRes = null;
    if (opt.containsKey("res") && Files.isDirectory(Paths.get(opt.get("res")))) {
      appRes = out.resolve("app-res");
      copyTree(Paths.get(opt.get("res")), appRes);
    }
    // pinResources must run before pinTypes: pinTypes then counts the type ids of public_r.xml and
    // swaps them with the rest.
    Map<String, Integer> pins = appRes == null || !opt.containsKey("pinFrom") ? Map.of() : pinResources(appRes, resDirs, framework, out);
    Map<Integer, Integer> swap = appRes == null ? Map.of() : pinTypes(appRes, resDirs, framework, out);

    List<String> cmd = aaptCommand(framework, appRes, resDirs);
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    Files.write(out.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
    String log = aapt(cmd, out);
    Files.write(out.resolve("aapt.log"), log.getBytes(StandardCharsets.UTF_8));
    long warnings = log.lines().filter(l -> !l.isBlank()).count();
    if (warnings > 0) System.out.println(t() + "aapt: " + warnings + " warning lines (mostly harmless, e.g. android:lStar beyond API 29 table) in " + out.resolve("aapt.log"));
    stripComments(gen); // aapt1 writes ~50k lines of javadoc per R.java; javac then takes 20s+ for 40 packages
    // The swap is undone before writeLibraryR and checkPins, so library R classes copy the final
    // ids and the pins are compared with them.
    if (!swap.isEmpty()) {
      ResIdRemap.remapApk(apk, swap);
      ResIdRemap.remapJava(gen, swap);
      System.out.println(t() + "swapped type ids after aapt: " + swap);
    }
    writeLibraryR(gen, appPackage(), packages);
    checkPins(gen, pins);

    Path tc = Paths.get(opt.get("testConfig"));
    Files.createDirectories(tc.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", Paths.get(opt.get("manifest")).toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage());
    try (OutputStream os = Files.newOutputStream(tc)) { props.store(os, "written by build-tools/AarRes.java"); }
    System.out.println(t() + "R for " + appPackage() + " + " + packages.size() + " library packages -> " + gen + "; " + apk);
  }

  static List<String> aaptCommand(String framework, Path appRes, List<String> resDirs) {
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", opt.getOrDefault("minSdk", "21"),
        "--target-sdk-version", opt.getOrDefault("targetSdk", "35"),
        "-M", opt.get("manifest")));
    // framework holds one or more paths joined by newlines, and each is passed as its own -I.
    for (String fw : framework.split("\n")) { cmd.add("-I"); cmd.add(fw); }
    // The app res comes as the first -S, ahead of every library dir.
    if (appRes != null) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    return cmd;
  }

  static String aapt(List<String> cmd, Path out) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The whole output is read before waitFor, so aapt cannot block on a full pipe.
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(log);
      System.err.println(t() + "aapt failed (rc=" + rc + "): " + String.join(" ", cmd));
      // On failure this exits the build after printing aapt's output and the command, instead of
      // throwing.
      System.exit(1);
    }
    return log;
  }

  static final Pattern PUBLIC = Pattern.compile("<public\\s+type=\"([a-z]+)\"\\s+name=\"([^\"]+)\"\\s+id=\"0x([0-9a-fA-F]{8})\"\\s*/>");

  /**
   * aapt1 aborts with "First type is not attr!" unless type id 0x01 is attr or empty, and it gives every type
   * that public.xml does not pin the lowest free type id, i.e. 0x01. AGP/aapt2 numbering puts anim at 0x01
   * and attr at 0x03/0x04. So: (1) pin every remaining type to a free id above the used ones, (2) if a
   * non-attr type is pinned at 0x01, hand aapt attr<->that type swapped and swap them back in the binary
   * output afterwards. Returns the swap (empty if none).
   */
  static Map<Integer, Integer> pinTypes(Path appRes, List<String> resDirs, String framework, Path out) throws Exception {
    Map<String, Integer> typeIds = new TreeMap<>();
    List<Path> publicFiles = publicFiles(appRes);
    for (Path f : publicFiles) {
      Matcher m = PUBLIC.matcher(read(f));
      while (m.find()) {
        // The type id is bits 16-23; for example, 0x7f040012 gives 0x04.
        int tid = (int) ((Long.parseLong(m.group(3), 16) >> 16) & 0xff);
        Integer old = typeIds.put(m.group(1), tid);
        if (old != null && old != tid) throw new IllegalStateException("type " + m.group(1) + " pinned to both 0x" + Integer.toHexString(old) + " and 0x" + Integer.toHexString(tid));
      }
    }
    // With no pinned type, aapt numbers every type itself and no pin or swap is added.
    if (typeIds.isEmpty()) return Map.of();
    // discovery pass without public files: which types exist, and one resource name of each
    // (pinResources has made that pass already when it ran: the pins add no resource)
    Path disco = discovered;
    if (disco == null) {
      disco = out.resolve("discovery");
      copyTree(appRes, disco.resolve("res"));
      for (Path f : publicFiles) Files.delete(disco.resolve("res").resolve(appRes.relativize(f)));
      List<String> cmd = aaptCommand(framework, disco.resolve("res"), resDirs);
      cmd.addAll(List.of("-J", disco.toString()));
      aapt(cmd, out);
    }
    String rjava;
    // The first R.java found is the app's; without extra packages, aapt writes only that one.
    try (Stream<Path> s = Files.walk(disco)) { rjava = read(s.filter(f -> f.getFileName().toString().equals("R.java")).findFirst().get()); }
    Map<String, String> sample = new TreeMap<>();
    // This takes the first field of each class, past its javadoc if it has one. styleable is
    // skipped, as it has no ids of its own.
    Matcher cm = Pattern.compile("public static final class (\\w+) \\{\\s*(?:/\\*\\*.*?\\*/\\s*)?public static final int (\\w+)=", Pattern.DOTALL).matcher(rjava);
    while (cm.find()) if (!cm.group(1).equals("styleable")) sample.put(cm.group(1), cm.group(2));
    // Automatic pins start above the highest pinned type id, so they never collide with a pin from
    // a public file.
    int next = Collections.max(typeIds.values()) + 1;
    StringBuilder auto = new StringBuilder("<resources>\n  <!-- generated by AarRes.java: pins every type the app's public.xml leaves unpinned -->\n");
    Map<String, Integer> autoIds = new TreeMap<>();
    // attr takes 0x01 when that id is free. Otherwise it gets the next id and is swapped below.
    if (!typeIds.containsKey("attr") && sample.containsKey("attr")) autoIds.put("attr", typeIds.containsValue(1) ? next++ : 1);
    for (String t : sample.keySet()) if (!typeIds.containsKey(t) && !autoIds.containsKey(t)) autoIds.put(t, next++);
    Map<String, Integer> all = new TreeMap<>(typeIds); all.putAll(autoIds);
    Map<Integer, Integer> swap = new TreeMap<>();
    Integer attr = all.get("attr");
    // For example, anim pinned at 0x01 and attr at 0x04 give {1->4, 4->1}. aapt then sees attr at
    // 0x01 and anim at 0x04, and ResIdRemap swaps the output back.
    if (attr != null && attr != 1 && all.containsValue(1)) { swap.put(1, attr); swap.put(attr, 1); }
    for (Map.Entry<String, Integer> e : autoIds.entrySet())
      auto.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", e.getKey(), sample.get(e.getKey()), swap.getOrDefault(e.getValue(), e.getValue())));
    auto.append("</resources>\n");
    Files.createDirectories(appRes.resolve("values"));
    Files.write(appRes.resolve("values/public_zz_aarres_autopin.xml"), auto.toString().getBytes(StandardCharsets.UTF_8));
    // publicFiles was listed before the auto pin file was written, so only the earlier public
    // files, public_r.xml included, are rewritten here.
    if (!swap.isEmpty()) for (Path f : publicFiles) {
      Matcher m = PUBLIC.matcher(read(f));
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        long id = Long.parseLong(m.group(3), 16);
        int tid = (int) ((id >> 16) & 0xff);
        // Only the type byte changes: under {1->4}, 0x7f010005 becomes 0x7f040005.
        long nid = (id & 0xff00ffffL) | ((long) swap.getOrDefault(tid, tid) << 16);
        m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replace(m.group(3), String.format("%08x", nid))));
      }
      m.appendTail(sb);
      Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
    }
    System.out.println(t() + "type ids: pinned " + typeIds + ", auto-pinned " + autoIds + (swap.isEmpty() ? "" : ", aapt sees attr<->0x01 swapped " + swap));
    return swap;
  }

  /** fields of the hand-written R classes: "type/field" -> id */
  /** the app res's R from an aapt pass without public files, once made */
  static Path discovered;

  static Map<String, Integer> handWrittenIds() throws IOException {
    Map<String, Integer> ids = new TreeMap<>();
    for (String f : opt.get("pinFrom").split("[,:\\s]+")) {
      if (f.isBlank()) continue;
      String src = read(Paths.get(f));
      Matcher h = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
      List<int[]> heads = new ArrayList<>();
      List<String> types = new ArrayList<>();
      while (h.find()) { heads.add(new int[] {h.end()}); types.add(h.group(1)); }
      for (int i = 0; i < heads.size(); i++) {
        String type = types.get(i);
        // R is the outer class, and styleable holds int[] arrays and attribute indices rather than
        // ids.
        if (type.equals("styleable") || type.equals("R")) continue;
        String body = src.substring(heads.get(i)[0], i + 1 < heads.size() ? heads.get(i + 1)[0] : src.length());
        Matcher m = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(body);
        while (m.find()) {
          // Integer.decode accepts hex and decimal. It throws on values above 0x7fffffff, which
          // ids of packages 0x01-0x7f never reach.
          int id = Integer.decode(m.group(2));
          Integer old = ids.put(type + "/" + m.group(1), id);
          if (old != null && old != id) throw new IllegalStateException(type + "/" + m.group(1) + " has two ids in " + opt.get("pinFrom"));
        }
      }
    }
    return ids;
  }

  /** the res tree's public*.xml files under values* folders */
  static List<Path> publicFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.getFileName().toString().startsWith("public")
          && f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
  }

  /** aapt's R fields of a res tree (no public files): "type/field" */
  static Set<String> discoverFields(Path appRes, List<String> resDirs, String framework, Path out) throws Exception {
    Path disco = out.resolve("discovery");
    copyTree(appRes, disco.resolve("res"));
    for (Path f : publicFiles(disco.resolve("res"))) Files.delete(f);
    List<String> cmd = aaptCommand(framework, disco.resolve("res"), resDirs);
    cmd.addAll(List.of("-J", disco.toString()));
    aapt(cmd, out);
    discovered = disco;
    return rFields(disco).keySet();
  }

  static Map<String, Integer> rFields(Path dir) throws IOException {
    Path r = dir.resolve(appPackage().replace('.', '/')).resolve("R.java");
    Map<String, Integer> fields = new TreeMap<>();
    String type = null;
    for (String l : Files.readAllLines(r)) {
      Matcher c = Pattern.compile("public static final class (\\w+) \\{").matcher(l);
      Matcher f = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+);").matcher(l);
      if (c.find()) type = c.group(1);
      else if (f.find() && !"styleable".equals(type)) fields.put(type + "/" + f.group(1), Integer.decode(f.group(2)));
    }
    return fields;
  }

  /** writes values/public_r.xml (+ ids.xml) pinning the res's resources that the hand-written R files name */
  static Map<String, Integer> pinResources(Path appRes, List<String> resDirs, String framework, Path out) throws Exception {
    Map<String, Integer> ids = handWrittenIds();
    Set<String> defined = discoverFields(appRes, resDirs, framework, out);
    // resource names as written in the res (R field names replace '.' with '_')
    Map<String, String> names = new HashMap<>();
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = Pattern.compile("<(style|declare-styleable)\\s+name=\"([^\"]+)\"").matcher(read(f));
        while (m.find()) names.put(m.group(1) + "/" + m.group(2).replaceAll("[.:-]", "_"), m.group(2));
      }
    }
    Map<String, Integer> pins = new TreeMap<>();
    StringBuilder pub = new StringBuilder("<resources>\n  <!-- generated by AarRes.java from the hand-written R classes -->\n");
    StringBuilder idx = new StringBuilder("<resources>\n");
    for (Map.Entry<String, Integer> e : ids.entrySet()) {
      // Only resources the discovery pass found are pinned; the rest of the hand-written ids are
      // left out.
      if (!defined.contains(e.getKey())) continue;
      String type = e.getKey().substring(0, e.getKey().indexOf('/')), field = e.getKey().substring(type.length() + 1);
      String name = names.getOrDefault(e.getKey(), field);
      pins.put(e.getKey(), e.getValue());
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, e.getValue()));
      if (type.equals("id")) idx.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
    }
    Files.createDirectories(appRes.resolve("values"));
    Files.write(appRes.resolve("values/public_r.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    Files.write(appRes.resolve("values/ids_r.xml"), (idx + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    System.out.println(t() + pins.size() + " of " + ids.size() + " hand-written R ids are defined by the res and pinned");
    return pins;
  }

  static void checkPins(Path gen, Map<String, Integer> pins) throws IOException {
    Map<String, Integer> made = rFields(gen);
    List<String> wrong = new ArrayList<>();
    for (Map.Entry<String, Integer> e : pins.entrySet())
      if (!e.getValue().equals(made.get(e.getKey()))) wrong.add(e.getKey() + " = " + made.get(e.getKey()) + ", hand-written R says " + e.getValue());
    if (!wrong.isEmpty()) { System.err.println(t() + "aapt gave other ids than the hand-written R:\n  " + String.join("\n  ", wrong)); System.exit(1); }
  }

  /** the sources to compile: --sources less the exclusion list, hard-linked (or copied) into --sourcesOut */
  static void layoutSources(Path src, Path excludeList, Path dest) throws IOException {
    Set<String> excluded = new HashSet<>();
    for (String l : Files.readAllLines(excludeList)) { l = l.replaceFirst("#.*", "").trim(); if (!l.isEmpty()) excluded.add(l); }
    deleteTree(dest);
    int n = 0;
    List<Path> all;
    try (Stream<Path> s = Files.walk(src)) { all = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    Set<String> present = new HashSet<>();
    for (Path f : all) {
      // Relative paths use '/' on every platform, matching the exclusion list.
      String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
      present.add(rel);
      if (excluded.contains(rel)) continue;
      Path t = dest.resolve(rel);
      Files.createDirectories(t.getParent());
      // Where a hard link cannot be made, for example across file systems, the file is copied.
      try { Files.createLink(t, f); } catch (IOException | UnsupportedOperationException e) { Files.copy(f, t); }
      n++;
    }
    excluded.removeAll(present);
    // A listed path with no file fails the build, so the list cannot keep stale entries.
    if (!excluded.isEmpty()) throw new IllegalStateException("exclusion list names files that do not exist: " + excluded);
    System.out.println(t() + n + " source files to compile, " + (all.size() - n) + " excluded (" + excludeList + ")");
  }

  static String appPackage() throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(Paths.get(opt.get("manifest"))));
    if (!m.find()) throw new IllegalStateException("no package in manifest");
    return m.group(1);
  }

  /**
   * Library R classes, like AGP does it: the library's R.txt symbols with the app's final ids. (aapt
   * --extra-packages would write the complete app R into every library package: 10 s more aapt, 10 s more javac.)
   */
  static void writeLibraryR(Path gen, String appPkg, Map<String, Set<String>> packages) throws IOException {
    Path appR = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // The app R read here has already been stripped of comments and remapped. The filter below
    // works line by line on that layout.
    List<String> lines = Files.readAllLines(appR);
    for (Map.Entry<String, Set<String>> e : packages.entrySet()) {
      if (e.getKey().equals(appPkg)) continue;
      StringBuilder sb = new StringBuilder();
      String cls = null;
      boolean keep = true;
      for (String l : lines) {
        String tl = l.trim();
        Matcher c = Pattern.compile("public static final class (\\w+) \\{").matcher(tl);
        Matcher f = Pattern.compile("public static final int(?:\\[\\])? (\\w+)\\s*=").matcher(tl);
        if (tl.startsWith("package ")) { sb.append("package ").append(e.getKey()).append(";\n"); continue; }
        if (c.find()) { cls = c.group(1); keep = true; }
        else if (f.find()) keep = e.getValue() == null || e.getValue().contains(cls + "/" + f.group(1));
        // continuation lines of an int[] initializer follow the keep decision of their field
        boolean classEnd = l.equals("}") || l.equals("    }") || l.equals("    };"); // aapt closes styleable with "};"
        // Class headers, closing braces and the lines before the first nested class are always
        // kept, so each R stays well-formed even when a class keeps no field.
        if (keep || classEnd || tl.startsWith("public static final class") || cls == null) sb.append(l).append('\n');
      }
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  static void stripComments(Path gen) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(gen)) { files = s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList()); }
    // The match is non-greedy, so each javadoc block is removed on its own.
    Pattern doc = Pattern.compile("/\\*\\*.*?\\*/\\s*", Pattern.DOTALL);
    for (Path f : files) Files.write(f, doc.matcher(read(f)).replaceAll("").getBytes(StandardCharsets.UTF_8));
  }

  static void copyTree(Path from, Path to) throws IOException {
    // The target is emptied first, so no file of an earlier run remains.
    deleteTree(to);
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t);
      }
    }
  }

  /** aapt1 (Debian aapt 10) cannot parse several aapt2-era constructs found in AndroidX/Material AARs. */
  static int fixRes(Path res, int stripApi) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
    if (stripApi > 0) {
      for (Path d : new ArrayList<>(dirs)) {
        Matcher vm = Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
        // For example, stripApi 31 deletes values-v31 and drawable-night-v33 but keeps values-v30.
        if (vm.find() && Integer.parseInt(vm.group(1)) >= stripApi) { deleteTree(d); dirs.remove(d); }
      }
    }
    // <macro> (aapt2, AGP 7+) is a compile-time alias: collect, then inline every @macro/ reference
    Map<String, String> macros = new HashMap<>();
    Pattern macroP = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    // Macros are collected from every values dir first, since a file in any dir may use them.
    for (Path d : dirs) if (d.getFileName().toString().startsWith("values"))
      for (Path f : xmlFiles(d)) { Matcher mm = macroP.matcher(read(f)); while (mm.find()) macros.put(mm.group(1), mm.group(2).trim()); }
    int n = 0;
    for (Path d : dirs) {
      boolean values = d.getFileName().toString().startsWith("values");
      for (Path f : xmlFiles(d)) {
        String s = read(f), o = s;
        if (values) {
          s = macroP.matcher(s).replaceAll("");
          // <id name="x"/> shorthand -> <item type="id" name="x"/>
          s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
          s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
          // format= on a framework attr inside declare-styleable is a redefinition error in aapt1
          s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
          s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
          // percentage dimens (aapt2 accepts, aapt1: "Fraction types not allowed")
          s = s.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
          // aapt1 resolves @id/ references in file order; aapt2 collects all ids first
          s = s.replace("\"@id/", "\"@+id/");
        }
        if (!macros.isEmpty() && s.contains("@macro/")) {
          // Up to five rounds resolve macros that refer to other macros; a deeper chain leaves
          // @macro/ text in place.
          for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (mm.find()) {
              String v = macros.get(mm.group(1));
              if (v == null) throw new IllegalStateException("unknown macro " + mm.group(1) + " in " + f);
              mm.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            mm.appendTail(sb);
            s = sb.toString();
          }
        }
        // Only changed files are written back and counted.
        if (!s.equals(o)) { Files.write(f, s.getBytes(StandardCharsets.UTF_8)); n++; }
      }
    }
    return n;
  }

  /** compiles extra framework attrs (values with &lt;public&gt; ids 0x0101xxxx) into a package "android" for a second -I */
  static String frameworkSupplement(Path res, Path out) throws Exception {
    Path dir = out.resolve("framework-supplement");
    Files.createDirectories(dir);
    Files.write(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n".getBytes(StandardCharsets.UTF_8));
    Path apk = dir.resolve("framework-supplement.apk");
    // -x gives the package id 0x01 instead of 0x7f, and the manifest package android makes these
    // attrs resolve as android:.
    aapt(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", res.toString(), "-F", apk.toString()), out);
    return apk.toString();
  }

  /** aapt1 cannot read the API 35 android-all arsc, but can read API 34's: repack arsc + manifest as an apk. */
  static Path repackFramework(Path jar, Path out) throws IOException {
    Path apk = out.resolve("framework-from-" + jar.getFileName().toString().replaceFirst("\\.jar$", "") + ".apk");
    try (ZipFile z = new ZipFile(jar.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(apk))) {
      for (String e : List.of("AndroidManifest.xml", "resources.arsc")) {
        // Only these two entries go into the apk; if either is missing, getEntry returns null and
        // the read fails.
        byte[] b = z.getInputStream(z.getEntry(e)).readAllBytes();
        ZipEntry ze = new ZipEntry(e);
        // A STORED entry needs its size and CRC set before putNextEntry.
        ze.setMethod(ZipEntry.STORED);
        ze.setSize(b.length);
        CRC32 crc = new CRC32(); crc.update(b); ze.setCrc(crc.getValue());
        zo.putNextEntry(ze); zo.write(b); zo.closeEntry();
      }
    }
    return apk;
  }

  static List<Path> readList(String file) throws IOException {
    List<Path> r = new ArrayList<>();
    String list = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
    // Entries are separated by the platform path separator.
    for (String p : list.split(Pattern.quote(File.pathSeparator))) if (!p.isBlank()) r.add(Paths.get(p.trim()));
    return r;
  }

  static List<Path> jarsOf(Path aarDir) throws IOException {
    List<Path> r = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) r.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    // classes.jar comes first, then libs in sorted order. A later jar's file overwrites an earlier
    // one at the same path.
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(r::add); }
    return r;
  }

  /** classesOf != null: extracting a classes jar into the shared output dir (skip clashing metadata). */
  static void unzip(Path zip, Path dest, String classesOf) throws IOException {
    try (ZipInputStream zi = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = zi.getNextEntry()) != null; ) {
        String name = e.getName();
        if (classesOf != null) {
          if (name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")) continue;
          // every AAR ships META-INF/<module>.kotlin_module; keep them all, uniquely named
          if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module")) name = "META-INF/aar_" + classesOf + "_" + name.substring(9);
        }
        Path t = dest.resolve(name).normalize();
        // An entry that normalizes to a path outside dest is refused.
        if (!t.startsWith(dest)) throw new IOException("bad zip entry " + name);
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Classes are jetified first, then checked for frames. Only .class files from jars pass
        // through here, never the aar's own files.
        if (classesOf != null && name.endsWith(".class")) Files.write(t, oldVerifier(jetify(zi.readAllBytes())));
        else Files.copy(zi, t, StandardCopyOption.REPLACE_EXISTING);
        // Recorded so that the next run deletes these files before extracting.
        if (classesOf != null) EXTRACTED.add(t);
      }
    }
  }

  /**
   * A Java 7 class file without stack map frames (as some obfuscators leave them: Android's dex does not
   * need them) is marked Java 6, so that the JVM verifies it the older way instead of refusing it.
   */
  static byte[] oldVerifier(byte[] c) {
    // Byte 7 is the low byte of the major version: 51 is Java 7, 50 is Java 6. A class with stack
    // map frames holds the attribute name as a constant pool string, so the text test finds it.
    if (c[7] == 51 && !new String(c, StandardCharsets.ISO_8859_1).contains("StackMapTable")) c[7] = 50;
    return c;
  }

  /** support-library name prefix -> AndroidX name prefix, for the names libraries of this build use */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** a class file with the support-library names of its constant pool's UTF-8 entries replaced */
  static byte[] jetify(byte[] c) {
    // ISO_8859_1 maps each byte to one char, so this substring test works on the raw class bytes.
    // Classes without the old names are returned as they are.
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    ByteBuffer in = ByteBuffer.wrap(c);
    ByteArrayOutputStream out = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream o = new DataOutputStream(out);
    try {
      o.write(c, 0, 8);
      in.position(8);
      int count = in.getShort() & 0xffff;
      o.writeShort(count);
      // Constant pool indices start at 1, and count is one more than the number of slots. Long and
      // double (tags 5 and 6) take two slots, hence the extra i++ below.
      for (int i = 1; i < count; i++) {
        int tag = in.get() & 0xff;
        o.writeByte(tag);
        if (tag == 1) {
          byte[] b = new byte[in.getShort() & 0xffff];
          in.get(b);
          // UTF-8 entries are in Java's modified UTF-8, which readUTF decodes only with the u16
          // length in front, so the length is prepended again. writeUTF writes the new length
          // itself, so an entry may grow or shrink.
          String v = new DataInputStream(new ByteArrayInputStream(ByteBuffer.allocate(b.length + 2).putShort((short) b.length).put(b).array())).readUTF();
          // Replacements apply in table order to the whole string, so a specific name must precede
          // the broader prefix it falls under. Otherwise android/support/v4/view/ViewPager would
          // become androidx/core/view/ViewPager.
          if (v.contains("android/support/")) for (String[] m : JETIFY) v = v.replace(m[0], m[1]);
          o.writeUTF(v);
          continue;
        }
        // Payload sizes after the tag byte: Class, String, MethodType, Module and Package take 2,
        // MethodHandle 3, Long and Double 8. Every other tag (Integer, Float, the refs,
        // NameAndType, Dynamic, InvokeDynamic) takes 4.
        int size = switch (tag) { case 7, 8, 16, 19, 20 -> 2; case 15 -> 3; case 5, 6 -> 8; default -> 4; };
        byte[] b = new byte[size];
        in.get(b);
        o.write(b);
        if (tag == 5 || tag == 6) i++;
      }
      // Everything after the constant pool refers to it only by index, so it is copied unchanged
      // even when entries changed length.
      o.write(c, in.position(), c.length - in.position());
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  static List<Path> xmlFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
  }

  static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their directories.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}

/**
 * Renumbers resource type ids (a bijection, e.g. {0x01->0x04, 0x04->0x01}) of package 0x7f in an aapt1
 * resource apk: resources.arsc (type/typeSpec chunk ids, type-name string order, every reference in
 * values, bag parents and bag keys) and every binary XML (resource map, attribute and CDATA values),
 * plus the generated R.java files.
 */
class ResIdRemap {
  static Map<Integer, Integer> map;

  static int id(int ident) {
    // With {0x01->0x04, 0x04->0x01}, 0x7f040012 becomes 0x7f010012. Ids of other packages and of
    // unmapped types stay as they are.
    if ((ident >>> 24) != 0x7f) return ident;
    Integer t = map.get((ident >>> 16) & 0xff);
    return t == null ? ident : (ident & 0xff00ffff) | (t << 16);
  }

  static void value(ByteBuffer b, int off) { // Res_value: u16 size, u8 res0, u8 dataType, u32 data
    int type = b.get(off + 3) & 0xff;
    // Data types 0x01, 0x02, 0x07 and 0x08 are reference, attribute and their dynamic forms; only
    // these hold resource ids.
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(off + 4, id(b.getInt(off + 4)));
  }

  static int u16(ByteBuffer b, int off) { return b.getShort(off) & 0xffff; }

  static void remapApk(Path apk, Map<Integer, Integer> m) throws IOException {
    map = m;
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile z = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(z.entries())) {
        byte[] data = z.getInputStream(e).readAllBytes();
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) arsc(b);
        else if (e.getName().endsWith(".xml") && data.length > 8 && u16(b, 0) == 0x0003) xml(b);
        ZipEntry n = new ZipEntry(e.getName());
        n.setMethod(e.getMethod());
        // A STORED entry needs its size and CRC before putNextEntry, while deflated entries get
        // them from the stream.
        if (e.getMethod() == ZipEntry.STORED) { n.setSize(data.length); CRC32 c = new CRC32(); c.update(data); n.setCrc(c.getValue()); }
        zo.putNextEntry(n); zo.write(data); zo.closeEntry();
      }
    }
    // The apk is replaced only after the rewritten copy is complete.
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  static void arsc(ByteBuffer b) {
    // Chunks start after the table header, whose size is at +2, and each chunk's total size is at
    // +4. Only package 0x7f is renumbered; framework ids keep theirs.
    for (int pos = u16(b, 2); pos < b.limit(); pos += b.getInt(pos + 4))
      if (u16(b, pos) == 0x0200 && b.getInt(pos + 8) == 0x7f) pkg(b, pos);
  }

  static void pkg(ByteBuffer b, int p) {
    // type names: string i of the typeStrings pool names type id i+1 -> permute the pool's offset table
    int pool = p + b.getInt(p + 8 + 4 + 256);
    // In the string pool header, stringCount is at +8. The u32 offset table starts right after the
    // header, whose size is at +2.
    int count = b.getInt(pool + 8), offs = pool + u16(b, pool + 2);
    int[] old = new int[count];
    // The old offsets are copied first, so that both halves of a swap read the original order.
    for (int i = 0; i < count; i++) old[i] = b.getInt(offs + 4 * i);
    for (Map.Entry<Integer, Integer> e : map.entrySet())
      if (e.getKey() <= count && e.getValue() <= count) b.putInt(offs + 4 * (e.getValue() - 1), old[e.getKey() - 1]);
      else throw new IllegalStateException("type id beyond type string pool: " + e);
    int end = p + b.getInt(p + 4);
    for (int c = p + u16(b, p + 2); c < end; c += b.getInt(c + 4)) {
      int type = u16(b, c);
      // 0x0202 is a typeSpec chunk and 0x0201 a type chunk. Both carry the type id at +8, but only
      // type chunks hold entries.
      if (type != 0x0201 && type != 0x0202) continue;
      int tid = b.get(c + 8) & 0xff;
      b.put(c + 8, (byte) (int) map.getOrDefault(tid, tid));
      if (type == 0x0202) continue;
      // Byte 9 holds the flags. Only dense entry tables with u32 offsets are walked here.
      if ((b.get(c + 9) & 0xff) != 0) throw new IllegalStateException("sparse/offset16 type chunk not expected from aapt1");
      int entryCount = b.getInt(c + 12), entriesStart = c + b.getInt(c + 16), offsets = c + u16(b, c + 2);
      for (int i = 0; i < entryCount; i++) {
        int off = b.getInt(offsets + 4 * i);
        // -1 marks an entry absent in this configuration.
        if (off == -1) continue;
        int e = entriesStart + off, size = u16(b, e), flags = u16(b, e + 2);
        // Without FLAG_COMPLEX, the entry is followed by a single Res_value at entry + size.
        if ((flags & 0x0001) == 0) { value(b, e + size); continue; }
        b.putInt(e + 8, id(b.getInt(e + 8))); // parent
        int n = b.getInt(e + 12);
        long[] keys = new long[n];
        byte[][] items = new byte[n][12];
        for (int k = 0; k < n; k++) {
          // Each ResTable_map is 12 bytes: a u32 key (attr id) and an 8-byte Res_value at +4.
          int mp = e + size + 12 * k;
          b.putInt(mp, id(b.getInt(mp)));
          value(b, mp + 4);
          // The remapped item is copied out for the reordering below, which would otherwise
          // overwrite items not yet moved.
          b.position(mp); b.get(items[k]);
          keys[k] = b.getInt(mp) & 0xffffffffL;
        }
        // bag keys must stay sorted by id
        Integer[] order = new Integer[n];
        for (int k = 0; k < n; k++) order[k] = k;
        // Keys compare as unsigned 32-bit values.
        Arrays.sort(order, Comparator.comparingLong(k -> keys[k]));
        for (int k = 0; k < n; k++) { b.position(e + size + 12 * k); b.put(items[order[k]]); }
      }
    }
  }

  static void xml(ByteBuffer b) {
    int end = b.getInt(4);
    // 0x0180 is the resource map, with one u32 attr id per attribute name string. 0x0102 is a
    // start element and 0x0104 CDATA, whose typed value follows its u32 data index.
    for (int c = u16(b, 2); c < end; c += b.getInt(c + 4)) {
      int type = u16(b, c), hs = u16(b, c + 2), size = b.getInt(c + 4);
      if (type == 0x0180) { for (int i = c + hs; i < c + size; i += 4) b.putInt(i, id(b.getInt(i))); }
      else if (type == 0x0102) {
        // The start element extension holds attributeStart at +8, attributeSize at +10 and
        // attributeCount at +12. Each attribute's typed value sits 12 bytes in, after namespace,
        // name and raw value.
        int ext = c + hs, start = u16(b, ext + 8), asize = u16(b, ext + 10), n = u16(b, ext + 12);
        for (int i = 0; i < n; i++) value(b, ext + start + i * asize + 12);
      } else if (type == 0x0104) value(b, c + hs + 4);
    }
  }

  static void remapJava(Path gen, Map<Integer, Integer> m) throws IOException {
    // Only lowercase 8-digit hex ids of package 0x7f match. The type byte is mapped and the entry
    // part kept.
    Pattern p = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");
    List<Path> files;
    try (Stream<Path> s = Files.walk(gen)) { files = s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList()); }
    for (Path f : files) {
      Matcher mm = p.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder();
      while (mm.find()) {
        int t = Integer.parseInt(mm.group(1), 16);
        mm.appendReplacement(sb, String.format("0x7f%02x%s", m.getOrDefault(t, t), mm.group(2)));
      }
      mm.appendTail(sb);
      Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
    }
  }
}
