#!/usr/bin/env python3
"""Android resources for the Maven build (run by app/pom.xml at generate-sources).

Usage: android_res.py <repo dir> <app target dir>
Makes, under the app's target dir:
  merged/AndroidManifest.xml  the app manifest plus the test activity of ui-test-manifest (library manifests are
                              not merged otherwise)
  merged/res/<aar>/           library res copies, patched for Debian's aapt v1 and its API-29 framework-res
  merged/assets/              the app's src/main/assets (or empty)
  app.ap_                     compiled resources, for Robolectric
  generated-sources/app-gen/    the app's R (seen by kotlinc and javac; BuildConfig joins it)
  generated-sources/lib-r/    every library package's R (javac only)
"""
import os, re, shutil, subprocess, sys

APP_PACKAGE = "com.lanvivo.forwardsms"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647  # android.R.attr.lStar (API 31), unknown to the framework-res.apk here
TEST_ACTIVITY = '<activity android:name="androidx.activity.ComponentActivity" android:exported="true" />'

repo, target = (os.path.abspath(a) for a in sys.argv[1:3])
merged = os.path.join(target, "merged")
app_gen_dir = os.path.join(target, "generated-sources", "app-gen")
lib_r_dir = os.path.join(target, "generated-sources", "lib-r")
for d in (merged, app_gen_dir, lib_r_dir):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(os.path.join(merged, "res"))
os.makedirs(lib_r_dir)

# Manifest: add ComponentActivity (what androidx.compose.ui:ui-test-manifest declares) for createComposeRule().
with open(os.path.join(repo, "src/main/AndroidManifest.xml")) as f:
    manifest = f.read()
if "</application>" in manifest:
    manifest = manifest.replace("</application>", "    " + TEST_ACTIVITY + "\n    </application>", 1)
else:
    manifest = re.sub(r"<application([^>]*?)\s*/>", r"<application\1>" + TEST_ACTIVITY + "</application>", manifest, 1)
manifest_path = os.path.join(merged, "AndroidManifest.xml")
with open(manifest_path, "w") as f:
    f.write(manifest)

assets = os.path.join(merged, "assets")
if os.path.isdir(os.path.join(repo, "src/main/assets")):
    shutil.copytree(os.path.join(repo, "src/main/assets"), assets)
else:
    os.makedirs(assets)

# Library res: copy each non-empty one, rewrite <id name="x"/> (rejected by aapt v1) and drop android:lStar,
# remembering the styleables that declared it.
lstar_styleables = set()
res_dirs, packages = [], []
aars = os.path.join(repo, "libs/target/aars")
for name in sorted(os.listdir(aars)):
    with open(os.path.join(aars, name, "AndroidManifest.xml")) as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    src = os.path.join(aars, name, "res")
    if not os.path.isdir(src) or not any(files for _, _, files in os.walk(src)):
        continue
    dst = os.path.join(merged, "res", name)
    shutil.copytree(src, dst)
    for dirpath, _, files in os.walk(dst):
        for fn in files:
            if not (dirpath.split(os.sep)[-1].startswith("values") and fn.endswith(".xml")):
                continue
            path = os.path.join(dirpath, fn)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
            for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', new, re.S):
                if 'name="android:lStar"' in m.group(2):
                    lstar_styleables.add(m.group(1).replace(".", "_"))
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
    res_dirs.append(dst)

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", manifest_path, "-I", FRAMEWORK, "-J", lib_r_dir, "-F", os.path.join(target, "app.ap_"),
       "--extra-packages", ":".join(p for p in dict.fromkeys(packages) if p != APP_PACKAGE)]
app_res = os.path.join(repo, "src/main/res")
for d in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
    cmd += ["-S", d]
run = subprocess.run(cmd, capture_output=True, text=True)
if run.returncode != 0:
    sys.stderr.write(run.stdout + run.stderr)
    sys.exit("aapt failed (exit %d)" % run.returncode)


def put_back_lstar(text, styleable):
    """Re-insert android:lStar into R.styleable.<styleable> (sorted) with its index; shift later indices."""
    m = re.search(r"(public static final int\[\] %s = \{)([^}]*)(\})" % styleable, text)
    if not m:
        return text
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", m.group(2))]
    k = sum(1 for v in ids if v < LSTAR)
    ids.insert(k, LSTAR)
    text = text[:m.start(2)] + " " + ", ".join("0x%08x" % v for v in ids) + " " + text[m.end(2):]

    def shift(f):
        i = int(f.group(2))
        return "%s%d;" % (f.group(1), i + 1 if i >= k else i)
    text = re.sub(r"(public static final int %s_\w+ = )(\d+);" % styleable, shift, text)
    return text.replace(m.group(1), "public static final int %s_android_lStar = %d;\n        %s"
                        % (styleable, k, m.group(1)), 1)


for dirpath, _, files in os.walk(lib_r_dir):
    for fn in files:
        path = os.path.join(dirpath, fn)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        for s in lstar_styleables:
            new = put_back_lstar(new, s)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)

# The app's R goes to its own source root (kotlinc + javac); the rest stays for javac only.
app_r = os.path.join(APP_PACKAGE.replace(".", os.sep), "R.java")
os.makedirs(os.path.dirname(os.path.join(app_gen_dir, app_r)))
shutil.move(os.path.join(lib_r_dir, app_r), os.path.join(app_gen_dir, app_r))
