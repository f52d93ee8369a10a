#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): what Maven can't do for an Android app.

1. Copies src/main/java to target/src-included, leaving out the files that left-out.txt names.
2. Unpacks every AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes.jar
   and libs/*.jar go to target/classes (test-only AARs to target/test-classes).
3. Mends the unpacked resources that aapt v1 against the API-29 framework rejects.
4. Runs Debian's aapt once: the app's R and every library's R (same ids) in
   target/generated-sources/r, and the linked resources in target/resources.ap_.
5. Writes Robolectric's test_config.properties, pointing at the manifest and that resource file.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_package = "com.ok.intl"
# Packages whose files read the app's resources through an R of their own package.
extra_r_packages = ["app"]


def copy_sources():
    src = os.path.join(base, "src/main/java")
    dst = os.path.join(target, "src-included")
    left_out = set()
    path = os.path.join(base, "left-out.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.strip()
            if line and not line.startswith("#"):
                left_out.add(line)
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            full = os.path.join(root, name)
            rel = os.path.relpath(full, src)
            if rel in left_out:
                continue
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)
    os.makedirs(dst, exist_ok=True)


def unpack(aar, dest, classes):
    if not os.path.isdir(dest):
        os.makedirs(dest)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        mend_resources(os.path.join(dest, "res"))
    jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        z.extract(entry, classes)
                    elif not entry.endswith("/") and entry.startswith("META-INF/") and entry.endswith(".kotlin_module"):
                        z.extract(entry, classes)


def mend_resources(res):
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
        for name, value in macros.items():
            new = new.replace("@macro/" + name, value)
        new = new.replace('<attr format="float" name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        new = re.sub(r'android:lStar', 'android_lStar', new) if "/values" in path else new.replace("android:lStar", "lStar")
        new = re.sub(r'(<attr name="android:\w+") format="[^"]+"', r"\1", new)
        new = re.sub(r'<attr format="[^"]+" (name="android:\w+")', r"<attr \1", new)
        new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if "/layout" in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    # An attr declared once as android_lStar in <declare-styleable> and again at top level clashes.
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if text.count('name="android_lStar"') > 1:
            first = text.find('name="android_lStar"')
            rest = text[first + 1:].replace('<attr format="float" name="android_lStar"/>', '<attr name="android_lStar"/>')
            open(path, "w", encoding="utf-8").write(text[:first + 1] + rest)


def main():
    # Compiled classes of files that left the build since the last run would still be found, so
    # every build starts from empty class folders (the libraries' classes are unpacked again below).
    for folder in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(target, folder), ignore_errors=True)
    copy_sources()
    packages, res_dirs = [], []
    main_names = set()
    for scope in ("main", "test"):
        classes = os.path.join(target, "classes" if scope == "main" else "test-classes")
        for aar in sorted(glob.glob(os.path.join(target, "aars", scope, "*.aar"))):
            name = os.path.basename(aar)[:-4]
            if scope == "test" and name in main_names:
                continue
            if scope == "main":
                main_names.add(name)
            dest = os.path.join(target, "aar", name)
            unpack(aar, dest, classes)
            if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
                res_dirs.append(os.path.join(dest, "res"))
            m = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read())
            if m and m.group(1) not in packages and m.group(1) != app_package:
                packages.append(m.group(1))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "-J", gen, "-F", os.path.join(target, "resources.ap_"),
           "--extra-packages", ":".join(packages + extra_r_packages)]
    own_res = os.path.join(base, "src/main/res")
    if os.path.isdir(own_res):
        cmd += ["-S", own_res]
    stub_res = os.path.join(base, "stubs/src/main/res")
    if os.path.isdir(stub_res):
        cmd += ["-S", stub_res]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    stub_assets = os.path.join(base, "stubs/src/main/assets")
    if os.path.isdir(stub_assets):
        cmd += ["-A", stub_assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        out.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
