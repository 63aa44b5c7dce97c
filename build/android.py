#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in the initialize phase).

usage: android.py PROJECT_DIR TARGET_DIR

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar (main) or target/aar-test
   (tests), and puts its classes.jar (and libs/*.jar) on the class path by extracting them into
   target/classes or target/test-classes.
2. Copies each AAR's res, normalised for Debian's aapt (API 29 framework), and runs aapt: the R
   classes of the app and of each library package (same ids, static final), and the resources
   .ap_ that Robolectric loads (attributes newer than that framework are stripped, and the R
   fields that name them point at the library's own attribute of the same name).
3. Writes com/android/tools/test_config.properties, which tells Robolectric where the merged
   manifest and the resources .ap_ are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar_root):
    """Each AAR file unpacked into a folder of its name (without .aar) beside it."""
    if not os.path.isdir(aar_root):
        return []
    folders = []
    for name in sorted(os.listdir(aar_root)):
        if not name.endswith(".aar"):
            continue
        base = os.path.join(aar_root, name[:-4])
        if not os.path.isdir(base):
            with zipfile.ZipFile(os.path.join(aar_root, name)) as z:
                z.extractall(base)
        folders.append(base)
    return folders


def extract_jars(folders, out_dir):
    os.makedirs(out_dir, exist_ok=True)
    for base in folders:
        jars = [os.path.join(base, "classes.jar")]
        libs = os.path.join(base, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        z.extract(entry, out_dir)


def normalise(text, in_layout):
    # aapt 1 knows no <id> element, no <macro>, and no format on an attr of the android namespace.
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r"^.*<macro\b.*</macro>.*\n", "", text, flags=re.M)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    # Attributes newer than the API 29 framework that aapt links against.
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>\s*\n?', "", text)
    text = re.sub(r'<item\s+name="android:lStar">[^<]*</item>\s*\n?', "", text)
    if in_layout:
        # aapt 1 wants an id declared where a layout first names it.
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def alias_stripped_attrs(r_dir):
    """Library classes read R.styleable.X_android_lStar, which aapt did not make because the
    attribute was stripped; give it the index of the library's own lStar attribute (X_lStar)."""
    for root, _, files in os.walk(r_dir):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            add = ""
            for m in re.finditer(r"public static final int (\w+)_lStar\s*=\s*(\d+);", text):
                field = "%s_android_lStar" % m.group(1)
                if not re.search(r"\\b%s\\s*=" % field, text):
                    add += "        public static final int %s=%s;\n" % (field, m.group(2))
            if add:
                i = text.index("public static final int[] ", text.index("public static final class styleable"))
                i = text.rindex("\n", 0, i) + 1
                with open(path, "w", encoding="utf-8") as out:
                    out.write(text[:i] + add + text[i:])


def too_new(folder):
    m = re.search(r"-v(\d+)", folder)
    return m is not None and int(m.group(1)) > 29


def library_res(folders, out_root):
    dirs, packages = [], []
    for base in folders:
        name = os.path.basename(base)
        manifest = os.path.join(base, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(base, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(out_root, name)
        shutil.rmtree(dest, ignore_errors=True)
        for folder in sorted(os.listdir(res)):
            if too_new(folder):
                continue
            src_dir = os.path.join(res, folder)
            dst_dir = os.path.join(dest, folder)
            os.makedirs(dst_dir, exist_ok=True)
            for f in sorted(os.listdir(src_dir)):
                src = os.path.join(src_dir, f)
                if f.endswith(".xml"):
                    text = open(src, encoding="utf-8").read()
                    with open(os.path.join(dst_dir, f), "w", encoding="utf-8") as out:
                        out.write(normalise(text, folder.startswith("layout")))
                else:
                    shutil.copyfile(src, os.path.join(dst_dir, f))
        dirs.append(dest)
    return dirs, packages


def main():
    project, target = sys.argv[1], sys.argv[2]
    main_aars = unpack(os.path.join(target, "aar"))
    extract_jars(main_aars, os.path.join(target, "classes"))
    extract_jars(unpack(os.path.join(target, "aar-test")), os.path.join(target, "test-classes"))

    res_dirs, packages = library_res(main_aars, os.path.join(target, "aar-res"))
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    packages = [p for p in packages if p != app_package]
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "-S", os.path.join(project, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    alias_stripped_attrs(r_dir)

    config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as out:
        out.write("android_merged_manifest=%s\n" % manifest)
        out.write("android_resource_apk=%s\n" % apk)
        out.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
