#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what Android's Gradle plugin would do here.

1. Unpacks each AAR that target/aars.txt lists (maven-dependency-plugin `list`) and puts its classes
   on the class path (target/classes, or target/test-classes for test-scoped ones).
2. Rewrites android.support names to androidx in the libraries built against the support library
   (arouter, SmartRefreshLayout kernel, the ARouter annotation processor).
3. Links the resources with aapt: the app's R for com.teldevia.componentapp and its modules, an R
   per library package with the merged ids, and the resource package Robolectric loads.
"""
import fcntl, os, re, struct, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
AAR_DIR = os.path.join(TARGET, "aar")
GEN = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.teldevia.componentapp"
MODULE_PACKAGES = ["com.jaldavan.main", "com.jaldavan.home", "com.jaldavan.user"]
JETIFY = ("arouter-api", "refresh-layout-kernel", "refresh-header-classics", "refresh-footer-classics",
          "refresh-drawable-paint")

SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"),
    ("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
    ("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
]
PAIRS = [(a.encode(), b.encode()) for a, b in SUPPORT_TO_ANDROIDX]
PAIRS += [(a.replace(b"/", b"."), b.replace(b"/", b".")) for a, b in PAIRS]


def jetify_class(data):
    """Rewrites the CONSTANT_Utf8 entries of a class file; every other byte stays."""
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in PAIRS:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def extract_jar(jar, dest, jetify):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and not name.startswith("META-INF/services"):
                continue
            if name == "module-info.class":
                continue
            data = z.read(name)
            if jetify and name.endswith(".class"):
                data = jetify_class(data)
            path = os.path.join(dest, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)


def jetify_jar(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w") as dst:
        for item in src.infolist():
            data = src.read(item.filename)
            if item.filename.endswith(".class"):
                data = jetify_class(data)
            dst.writestr(item, data)
    os.replace(tmp, path)


def patch_res(res):
    """aapt 1 can't read two constructs of newer libraries."""
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            new = text
            if os.path.basename(root).startswith("values"):
                new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
                new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
            elif os.path.basename(root).startswith("layout"):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def read_aars():
    aars = []
    for line in open(os.path.join(TARGET, "aars.txt"), encoding="utf-8"):
        line = line.strip()
        m = re.match(r"([^:\s]+):([^:]+):aar:(?:[^:]+:)?([^:]+):(\w+):(.+\.aar)", line)
        if m:
            aars.append((m.group(2), m.group(3), m.group(4), m.group(5)))
    return aars


def parse_symbols(path):
    """R.txt lines: 'int <type> <name> <value>' or 'int[] styleable <name> { ... }'."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, merged, dest):
    types = {}
    for (rtype, name) in names:
        if (rtype, name) in merged:
            types.setdefault(rtype, []).append(name)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class %s {" % rtype)
        for name in sorted(types[rtype]):
            jtype, value = merged[(rtype, name)]
            if jtype == "int[]":
                value = "new int[]" + value
            lines.append("    public static %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    os.makedirs(AAR_DIR, exist_ok=True)
    lock = open(os.path.join(TARGET, ".prepare.lock"), "w")
    fcntl.flock(lock, fcntl.LOCK_EX)
    res_dirs = [os.path.join(BASE, "src", "main", "res")]
    if os.path.isdir(os.path.join(BASE, "stubs", "res")):
        res_dirs.append(os.path.join(BASE, "stubs", "res"))
    libraries = []
    for artifact, version, scope, path in read_aars():
        out = os.path.join(AAR_DIR, "%s-%s" % (artifact, version))
        if not os.path.isdir(out):
            with zipfile.ZipFile(path) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                patch_res(os.path.join(out, "res"))
        dest = TEST_CLASSES if scope == "test" else CLASSES
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                extract_jar(jar, dest, artifact in JETIFY)
        if scope == "test":
            continue
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isfile(os.path.join(out, "R.txt")):
            libraries.append((package, os.path.join(out, "R.txt")))

    compiler = os.path.join(TARGET, "apt", "arouter-compiler.jar")
    if os.path.isfile(compiler):
        jetify_jar(compiler)

    symbols_dir = os.path.join(TARGET, "r-txt")
    os.makedirs(symbols_dir, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN, "--output-text-symbols", symbols_dir,
           "--extra-packages", ":".join(MODULE_PACKAGES),
           "-F", os.path.join(TARGET, "app.ap_")]
    for res in res_dirs:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)

    merged = parse_symbols(os.path.join(symbols_dir, "R.txt"))
    done = {APP_PACKAGE, *MODULE_PACKAGES}
    for package, rtxt in libraries:
        if package in done:
            continue
        done.add(package)
        write_r(package, parse_symbols(rtxt).keys(), merged, GEN)

    config = os.path.join(TEST_CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "app.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    sys.exit(main())
