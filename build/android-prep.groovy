// Runs inside Maven (gmavenplus, phase initialize, after dependency resolution).
// 1) For every resolved AAR: unpack to target/aar/<g-a-v>/, point the Maven artifact at its classes.jar
//    (and add libs/*.jar) so kotlinc/javac/surefire see AAR classes on the class path.
// 2) Sanitize AAR res/ for Debian's aapt v1 and build resources.ap_ + R.java (app + every library package
//    that has an R.txt), compile the R classes straight into target/classes.
// 3) Write com/android/tools/test_config.properties for Robolectric (binary resources mode).
import java.util.zip.ZipFile
import java.util.jar.JarOutputStream
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.DefaultArtifact
import javax.tools.ToolProvider

def props = project.properties
def appPkg = props['android.package']
def fwRes = new File(props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk')
def aapt = props['android.aapt'] ?: 'aapt'
def basedir = project.basedir
def target = new File(project.build.directory)
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(basedir, 'src/main/res')
def assets = new File(basedir, 'src/main/assets')
def work = new File(target, 'android'); work.mkdirs()
def t0 = System.currentTimeMillis()

// ---------- 0. sources: src/main/java and stubs/java into target/src-main, less the pom's build.excluded ----------
def excluded = (props['build.excluded'] ?: '').split(/\s+/).findAll { it } as Set
def srcMain = new File(target, 'src-main')
def wanted = [:]
[new File(basedir, 'src/main/java'), new File(basedir, 'stubs/java')].each { root ->
  if (!root.isDirectory()) return
  root.eachFileRecurse { f ->
    def rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (f.isFile() && !excluded.contains(rel)) wanted[rel] = f
  }
}
if (srcMain.isDirectory()) srcMain.eachFileRecurse { f -> if (f.isFile() && !wanted.containsKey(srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/'))) f.delete() }
wanted.each { rel, f ->
  def dst = new File(srcMain, rel)
  if (!dst.isFile() || dst.lastModified() != f.lastModified() || dst.length() != f.length()) {
    dst.parentFile.mkdirs(); dst.bytes = f.bytes; dst.setLastModified(f.lastModified())
  }
}
log.info("android-prep: ${wanted.size()} source files in target/src-main (${excluded.size()} excluded)")

// ---------- 1. AAR classes onto the class path ----------
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def aarRoot = new File(target, 'aar'); aarRoot.mkdirs()
def libs = []; def extraJars = []
project.artifacts.each { a ->
  if (a.type != 'aar') return
  def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
  def stamp = new File(dir, '.unpacked')
  if (!stamp.isFile()) {
    dir.deleteDir(); dir.mkdirs()
    def zf = new ZipFile(a.file)
    try {
      zf.entries().each { e ->
        def f = new File(dir, e.name)
        if (e.directory) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { o -> o << zf.getInputStream(e) } }
      }
    } finally { zf.close() }
    stamp.text = a.file.path
  }
  def cls = new File(dir, 'classes.jar')
  if (!cls.isFile()) new JarOutputStream(new FileOutputStream(cls)).close()
  a.file = cls
  a.artifactHandler = jarHandler           // now counts as a class path element
  new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
    def x = new DefaultArtifact(a.groupId, a.artifactId + '__' + (j.name - '.jar'), a.version, a.scope, 'jar', null, jarHandler)
    x.file = j; extraJars << x
  }
  if (a.scope != 'test') {
    def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
    def rtxt = new File(dir, 'R.txt')
    libs << [name: dir.name, pkg: m ? m[0][1] : null, hasR: rtxt.isFile() && rtxt.length() > 0, res: new File(dir, 'res')]
  }
}
if (extraJars) {
  def ra = new LinkedHashSet(project.@resolvedArtifacts); ra.addAll(extraJars); project.setResolvedArtifacts(ra)
}
log.info("android-prep: ${libs.size()} AARs on the class path (+${extraJars.size()} libs/*.jar)")

// ---------- 2. resources ----------
def apk = new File(work, 'resources.ap_')
def rSrc = new File(work, 'r-src')
def classesDir = new File(project.build.outputDirectory)
def newest = { File d -> long m = 0; if (d.exists()) d.eachFileRecurse { if (it.lastModified() > m) m = it.lastModified() }; m }
def fingerprint = [libs*.name.join(','), newest(appRes), newest(assets), manifest.lastModified(), fwRes.path].join('|')
def fpFile = new File(work, 'fingerprint.txt')
def rMarker = new File(classesDir, appPkg.replace('.', '/') + '/R.class')
if (fpFile.isFile() && fpFile.text == fingerprint && apk.isFile() && rMarker.isFile()) {
  log.info('android-prep: resources up to date')
} else {
  def resLibs = libs.findAll { it.res.isDirectory() }
  // a) collect aapt2-only <macro> definitions to inline them
  def macros = [:]
  resLibs.each { l -> l.res.eachDirMatch(~/values.*/) { vd -> vd.eachFileMatch(~/.*\.xml/) { f ->
    (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() } } } }
  // b) copy + sanitize: drop -v30+ qualified dirs (need API 30+ framework), <id>, <macro>, % dimens,
  //    format= on android: attrs, duplicate attrs in a styleable, forward @id refs in layouts
  //    + aapt v1 has no 'navigation' resource type: res/navigation*/ -> res/xml*/, @navigation/ -> @xml/
  //      (an R.navigation alias class is added to the app's R.java below)
  def san = new File(work, 'res-sanitized'); san.deleteDir()
  def sanDirs = []; def navNames = [] as Set
  ([[name: 'app', res: appRes]] + resLibs).eachWithIndex { l, i ->
    def out = new File(san, String.format('%03d-%s', i, l.name)); sanDirs << out
    if (!l.res.isDirectory()) return
    l.res.eachDir { qd ->
      def v = (qd.name =~ /-v(\d+)/); if (v && (v[0][1] as int) > 29) return
      def qdName = qd.name.startsWith('navigation') ? 'xml' + (qd.name - 'navigation') : qd.name
      qd.eachFile { f ->
        if (qd.name.startsWith('navigation')) navNames << (f.name - ~/\..*$/)
        def dst = new File(out, qdName + '/' + f.name); dst.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { dst.bytes = f.bytes; return }
        def t = f.getText('UTF-8')
        t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>\s*/, '')
        t = t.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
        t = t.replaceAll(/<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
        t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        if (!qd.name.startsWith('values')) t = t.replace('"@id/', '"@+id/')
        t = t.replace('@navigation/', '@xml/')
        t = t.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String ds ->
          def seen = [] as Set
          ds.readLines().findAll { line -> def am = line =~ /<attr name="([^"]+)"\s*\/>/; !am || seen.add(am[0][1]) }.join('\n')
        }
        dst.setText(t, 'UTF-8')
      }
    }
  }
  // c) framework attrs newer than framework-res.apk (API 29), e.g. android:lStar: tiny 'android' package with
  //    the real public ids taken from android.R$attr of the android-all jar
  def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }.file
  def known = new File(work, 'fw-attrs.txt')
  if (!known.isFile()) {
    def p = [aapt, 'dump', 'resources', fwRes.path].execute(); def names = [] as Set
    p.inputStream.eachLine { (it =~ /spec resource 0x0101\w{4} android:attr\/(\w+)/).each { all, n -> names << n } }
    p.waitFor(); known.text = names.join('\n')
  }
  def knownAttrs = known.readLines() as Set
  def used = [] as Set
  san.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /(?:<attr name="|<item name="|\s)android:(\w+)/).each { all, n -> used << n } }
  def rAttr = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
  def missing = used.findAll { !knownAttrs.contains(it) && rAttr.fields.any { fld -> fld.name == it } }
  def includes = ['-I', fwRes.path]
  if (missing) {
    def sd = new File(work, 'fw-extra'); sd.deleteDir(); new File(sd, 'res/values').mkdirs()
    new File(sd, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>'
    new File(sd, 'res/values/attrs.xml').text = '<resources>\n' + missing.collect { n ->
      "  <attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n" +
      "  <public type=\"attr\" name=\"$n\" id=\"0x${Integer.toHexString(rAttr.getField(n).getInt(null))}\"/>" }.join('\n') + '\n</resources>\n'
    def stubApk = new File(sd, 'android-extra.apk')
    def sp = [aapt, 'package', '-f', '-x', '-M', new File(sd, 'AndroidManifest.xml').path, '-S', new File(sd, 'res').path, '-F', stubApk.path].execute()
    sp.waitForProcessOutput(System.out, System.err); if (sp.exitValue() != 0) throw new RuntimeException('aapt (framework stub) failed')
    includes += ['-I', stubApk.path]
    log.info("android-prep: framework attrs added from android-all: ${missing}")
  }
  // d) aapt package: app res first (highest priority), then libraries in Maven's resolution order
  rSrc.deleteDir(); rSrc.mkdirs(); apk.parentFile.mkdirs()
  def extraPkgs = libs.findAll { it.hasR && it.pkg && it.pkg != appPkg }*.pkg.unique()
  def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path] +
            sanDirs.collectMany { ['-S', it.path] } + includes + ['-J', rSrc.path, '-F', apk.path]
  if (assets.isDirectory()) cmd += ['-A', assets.path]
  def p = cmd.execute(); def out = new StringBuilder(); p.waitForProcessOutput(out, out)
  if (p.exitValue() != 0) { log.error(out.toString()); throw new RuntimeException('aapt package failed') }
  // aliases R.navigation.X -> R.xml.X in the app's R (ids are the same resources)
  if (navNames) {
    def appR = new File(rSrc, appPkg.replace('.', '/') + '/R.java')
    def txt = appR.text
    def alias = '    public static final class navigation {\n' + navNames.collect { n ->
      def m = txt =~ /(?s)public static final class xml \{.*?public static final int ${n}=(0x[0-9a-f]+);/
      "        public static final int ${n}=${m[0][1]};" }.join('\n') + '\n    }\n'
    appR.text = txt.substring(0, txt.lastIndexOf('}')) + alias + '}\n'
  }
  // library R classes: androidx.core.R$attr etc. extend the app's (now non-final) nested R classes, so the
  // libraries' getstatic androidx/core/R$attr.x resolves through the superclass (same ids, tiny sources;
  // aapt --extra-packages would emit a full 2.7 MB copy of R.java per package instead)
  def appRFile = new File(rSrc, appPkg.replace('.', '/') + '/R.java')
  def appRText = appRFile.text
  def kinds = (appRText =~ /public static final class (\w+) \{/).collect { it[1] }
  appRFile.text = appRText.replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
  extraPkgs.each { pkg ->
    def f = new File(rSrc, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = "package ${pkg};\n\npublic final class R {\n    private R() {}\n" +
      kinds.collect { "    public static final class ${it} extends ${appPkg}.R.${it} {}\n" }.join('') + '}\n'
  }
  // e) compile the R classes (app + library packages) directly into target/classes
  classesDir.mkdirs()
  def srcs = []; rSrc.eachFileRecurse { if (it.name == 'R.java') srcs << it.path }
  def rc = ToolProvider.systemJavaCompiler.run(null, null, null, *(['-nowarn', '-encoding', 'UTF-8', '-d', classesDir.path, '--release', '8'] + srcs))
  if (rc != 0) throw new RuntimeException('javac of R.java failed')
  fpFile.text = fingerprint
  log.info("android-prep: aapt + ${srcs.size()} R classes in ${System.currentTimeMillis() - t0} ms")
}

// ---------- 3. Robolectric test config (binary resources) ----------
def tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${manifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
""".replace('\\', '/')
