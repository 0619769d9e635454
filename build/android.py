#!/usr/bin/env python3
"""Android parts of the Maven build (see ../shared/build/NOTES.md).

Unpacks the classes of every AAR that maven-dependency-plugin copied (main ones into
target/classes, test-only ones into target/test-classes), runs Debian's aapt 1 over the app's res
and the AARs' res (making target/resources.ap_ and the library R classes) and writes Robolectric's
test_config.properties.

Usage: android.py <project dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aars(folder):
    return {os.path.basename(os.path.dirname(f)): f for f in glob.glob(os.path.join(folder, "*", "*.aar"))}


def unpack_jar(data, out):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for e in jar.infolist():
            n = e.filename
            if e.is_dir() or n.endswith("module-info.class") or n.startswith("META-INF/versions/") \
                    or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|EC)$", n):
                continue
            target = os.path.join(out, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(jar.read(e))


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                unpack_jar(z.read(n), out)


def copy_res(aar, res_root):
    """The AAR's res, rewritten for aapt 1; returns (res dir or None, package if its R.txt has entries)."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = None
        if "R.txt" in names and z.read("R.txt").strip():
            package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None, package
        out = os.path.join(res_root, name)
        for n in res:
            data = z.read(n)
            if n.startswith("res/values") and n.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
                data = text.encode("utf-8")
            target = os.path.join(out, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(data)
        return os.path.join(out, "res"), package


def main(root):
    t = os.path.join(root, "target")
    main_aars = aars(os.path.join(t, "aar", "main"))
    test_aars = {k: v for k, v in aars(os.path.join(t, "aar", "test")).items() if k not in main_aars}
    for aar in main_aars.values():
        unpack_classes(aar, os.path.join(t, "classes"))
    for aar in test_aars.values():
        unpack_classes(aar, os.path.join(t, "test-classes"))

    res_root, gen = os.path.join(t, "aar-res"), os.path.join(t, "generated-sources", "r")
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs, packages = [], []
    for aar in sorted(main_aars.values()):
        res, package = copy_res(aar, res_root)
        if res:
            res_dirs.append(res)
        if package and package not in packages:
            packages.append(package)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    ap = os.path.join(t, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-S", os.path.join(root, "src", "main", "res")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-J", gen, "-F", ap]
    subprocess.run(cmd, check=True)
    # the app's own R is hand-written in src/main/java
    os.remove(os.path.join(gen, "com", "example", "rensarel", "R.java"))
    # framework-res is API 29 and lacks android:lStar: point androidx.core's field at the lStar index
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + f"\n        public static {m.group(1) or ''}int "
                                                          f"ColorStateListItem_android_lStar={m.group(2)};")
            open(r, "w", encoding="utf-8").write(text)

    config = os.path.join(t, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={ap}\n"
                "android_custom_package=com.example.rensarel\n")


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "."))
