#!/usr/bin/env python3
"""Rewrites one unpacked AAR's res/ folder, in place, into a form that Debian's aapt v1 links against the
API-29 framework-res.apk.

usage: aar-res-prep.py RES_DIR FRAMEWORK_ATTRS_FILE   (the file lists the framework's attr names, one a line)

Rules, each needed by at least one AAR of the build:
  1. drop res folders qualified -v30 or higher (core-splashscreen values-v31 uses API 31 attrs)
  2. drop <attr name="android:X"/> and android:X="..." where X is not an attribute of framework-res 29
     (androidx.core >=1.7: android:lStar in styleable ColorStateListItem)
  3. aapt2-only <id name="x"/> -> <item type="id" name="x"/> (savedstate, lifecycle 2.3+)
  4. no format= on android: attrs inside declare-styleable (constraintlayout 2.x translationX/Y/Z)
  5. layouts: ="@id/x" -> ="@+id/x" (material 1.4.0 refers to ids declared later)
  6. drop repeated <attr> inside one declare-styleable
"""
import os, re, shutil, sys


def dedupe(m):
    seen, parts = set(), []
    for t in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|[^<]+|<[^>]*>', m.group(2), re.S):
        n = re.match(r'<attr\s+name="([^"]+)"', t)
        if n:
            if n.group(1) in seen:
                continue
            seen.add(n.group(1))
        parts.append(t)
    return m.group(1) + ''.join(parts) + m.group(3)


def main(res, attrs_file):
    fw_attr = set(open(attrs_file).read().split())
    for sub in os.listdir(res):
        m = re.search(r'-v(\d+)(?:$|-)', sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, sub))
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(root, f)
            s0 = s = open(p, encoding='utf-8').read()
            s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in fw_attr else '', s)
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attr else '', s)
            if '/values' in root:
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, s, flags=re.S)
            else:
                s = s.replace('="@id/', '="@+id/')
            if s != s0:
                open(p, 'w', encoding='utf-8').write(s)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
