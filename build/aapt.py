#!/usr/bin/env python3
"""Makes the R classes and the resource table with Debian's aapt (v1).

Usage: aapt.py AAR_DIR APP_RES MANIFEST OUT_DIR
AAR_DIR holds one unpacked AAR a folder. Their res folders are copied to OUT_DIR/res with the rewrites that
aapt v1 needs (shared/ANDROID-BUILD.md), then aapt writes OUT_DIR/r (R.java of every package) and
OUT_DIR/resources.ap_.
"""
import os, re, shutil, subprocess, sys

aar_dir, app_res, manifest, out = sys.argv[1:5]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["free.talent.lect_mate"]


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr\b[^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)


def copy_res(src, dst, macros):
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        top = rel.split(os.sep)[0]
        m = re.search(r'-v(\d+)$', top)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dst, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for k, v in macros.items():
                text = text.replace("@macro/" + k, v)
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            if top.startswith("values"):
                text = rewrite_values(text)
            elif top.startswith("layout"):
                text = re.sub(r'"@id/', '"@+id/', text)
            open(d, "w", encoding="utf-8").write(text)


res_dirs, packages = [], []
res_out = os.path.join(out, "res")
shutil.rmtree(res_out, ignore_errors=True)
for name in sorted(os.listdir(aar_dir)):
    d = os.path.join(aar_dir, name)
    if not os.path.isdir(d):
        continue
    pm = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
    if pm and pm.group(1) not in packages:
        packages.append(pm.group(1))
    if not os.path.isdir(os.path.join(d, "res")):
        continue
    macros = {}
    for root, _, files in os.walk(os.path.join(d, "res")):
        for f in files:
            if f.endswith(".xml"):
                for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding="utf-8").read()):
                    macros[k] = v
    copy_res(os.path.join(d, "res"), os.path.join(res_out, name), macros)
    res_dirs.append(os.path.join(res_out, name))

gen = os.path.join(out, "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", app_res]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["--auto-add-overlay", "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"),
        "--extra-packages", ":".join(packages + APP_PACKAGES)]
subprocess.run(cmd, check=True)
