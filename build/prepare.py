#!/usr/bin/env python3
"""Prepares the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars (target/test-aars) into
   target/classes (target/test-classes): classes.jar and libs/*.jar.
2. Copies each library's res/ to target/aar-res, with the changes that Debian's aapt (v1, API 29)
   needs, and links them with src/main/res into the R classes and target/app.ap_.
3. Writes Robolectric's test_config.properties, which points it at target/app.ap_.
4. Copies the sources that compile, src/main/java and stubs/ less the patterns in
   build/leave-out/*.txt, to target/src-included, the folder that kotlinc and javac compile.
   stubs/server (the servers' stand-in) is not copied: it compiles with the tests (see pom.xml).
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.talbeza.hollywoodresort'
# The project's other packages that read an R class of their own.
OWN_R_PACKAGES = ['com.solranex.ridereservation', 'com.solranex.globaldesign', 'com.solranex.core',
                  'com.cynetor.vncoredata', 'org.cocos2dx.lib']
SOURCE_ROOTS = ['src/main/java', 'stubs']
# The servers' stand-in stays out of the app's sources; the pom compiles it with the tests.
TEST_ONLY_FOLDERS = [os.path.join(ROOT, 'stubs', 'server')]


def newer(src, stamp):
    return not os.path.exists(stamp) or os.path.getmtime(src) > os.path.getmtime(stamp)


def touch(path):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w'):
        pass


def unpack_jar(data, out):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.endswith(('.SF', '.RSA', '.DSA')) or name == 'META-INF/MANIFEST.MF':
                continue
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(entry))


def unpack_aars(folder, out):
    """Returns (package, res folder) for each AAR with resources."""
    libs = []
    if not os.path.isdir(folder):
        return libs
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith('.aar'):
            continue
        path = os.path.join(folder, aar)
        name = aar[:-4]
        stamp = os.path.join(TARGET, 'aar-stamps', os.path.basename(out), name)
        res_out = os.path.join(TARGET, 'aar-res', name)
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if newer(path, stamp):
                for entry in names:
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unpack_jar(z.read(entry), out)
                shutil.rmtree(res_out, ignore_errors=True)
                for entry in names:
                    if entry.startswith('res/') and not entry.endswith('/'):
                        folder_name = entry.split('/')[1]
                        if re.search(r'-v(3[1-9]|[4-9]\d)\b', folder_name):
                            continue
                        dest = os.path.join(res_out, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(z.read(entry))
                patch_res(os.path.join(res_out, 'res'))
                touch(stamp)
        if os.path.isdir(os.path.join(res_out, 'res')) and os.listdir(os.path.join(res_out, 'res')):
            libs.append((package, os.path.join(res_out, 'res')))
    return libs


def patch_res(res):
    """Rewrites what aapt v1 rejects in a library's resources (see BUILD.md)."""
    if not os.path.isdir(res):
        return
    macros = {}
    values_files = []
    for dirpath, _, files in os.walk(res):
        for f in files:
            p = os.path.join(dirpath, f)
            if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                values_files.append(p)
                text = open(p, encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for dirpath, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dirpath, f)
            text = open(p, encoding='utf-8').read()
            orig = text
            if macros:
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                for _ in range(3):
                    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'android:lStar="[^"]*"', '', text)
            if os.path.basename(dirpath).startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            elif os.path.basename(dirpath).startswith('layout'):
                text = re.sub(r'"@id/', '"@+id/', text)
            if text != orig:
                with open(p, 'w', encoding='utf-8') as out:
                    out.write(text)


def newest_mtime(paths):
    latest = 0
    for top in paths:
        if os.path.isfile(top):
            latest = max(latest, os.path.getmtime(top))
        for dirpath, dirs, files in os.walk(top):
            latest = max([latest, os.path.getmtime(dirpath)] + [os.path.getmtime(os.path.join(dirpath, f)) for f in files])
    return latest


def link_resources(libs):
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    apk = os.path.join(TARGET, 'app.ap_')
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    res = os.path.join(ROOT, 'src/main/res')
    assets = os.path.join(ROOT, 'src/main/assets')
    inputs = [manifest, res, assets, os.path.join(TARGET, 'aar-res')]
    if os.path.exists(apk) and os.path.isdir(r_dir) and newest_mtime(inputs) < os.path.getmtime(apk):
        return apk
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages = [p for p, _ in libs if p != APP_PACKAGE] + OWN_R_PACKAGES
    res, graphs = copy_app_res(res)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', res]
    for _, lib_res in libs:
        cmd += ['-S', lib_res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', r_dir, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    # core 1.9.0 reads R.styleable.ColorStateListItem_android_lStar, which aapt v1 (API 29) can't
    # define; the index of lStar in the same styleable serves.
    for dirpath, _, files in os.walk(r_dir):
        for f in files:
            p = os.path.join(dirpath, f)
            text = open(p, encoding='utf-8').read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar=%s;' % (m.group(1) or '', m.group(2)))
            if graphs and 'public static final class xml {' in text:
                ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);',
                                      text.split('public static final class xml {')[1].split('}')[0]))
                lines = ''.join('        public static final int %s=%s;\n' % (g, ids[g]) for g in graphs if g in ids)
                text = text.replace('public static final class xml {',
                                    'public static final class navigation {\n' + lines + '    }\n    public static final class xml {')
            open(p, 'w', encoding='utf-8').write(text)
    return apk


def copy_app_res(res):
    """aapt v1 knows no res/navigation: the app's navigation graphs are linked as xml resources
    (NavInflater reads any xml resource), references to them rewritten, and R gets a navigation
    class with their ids. Returns the res folder to link and the graphs' names."""
    graphs = []
    for d in os.listdir(res):
        if d == 'navigation' or d.startswith('navigation-'):
            graphs += [f[:-4] for f in os.listdir(os.path.join(res, d)) if f.endswith('.xml')]
    if not graphs:
        return res, graphs
    out = os.path.join(TARGET, 'app-res')
    shutil.rmtree(out, ignore_errors=True)
    for d in os.listdir(res):
        dest_dir = os.path.join(out, 'xml' + d[len('navigation'):] if d.startswith('navigation') else d)
        os.makedirs(dest_dir, exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            src = os.path.join(res, d, f)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read().replace('@navigation/', '@xml/')
                with open(os.path.join(dest_dir, f), 'w', encoding='utf-8') as o:
                    o.write(text)
            else:
                shutil.copy2(src, os.path.join(dest_dir, f))
    return out, sorted(set(graphs))


def write_test_config(apk):
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)
        if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
            f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))


def leave_out_patterns():
    patterns = []
    folder = os.path.join(ROOT, 'build', 'leave-out')
    for f in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        for line in open(os.path.join(folder, f), encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    return patterns


def matches(rel, p):
    return rel.startswith(p) if p.endswith('/') else fnmatch.fnmatchcase(rel, p)


def left_out(rel, patterns):
    # A pattern starting with '!' brings a path back in that another pattern leaves out.
    if any(p.startswith('!') and matches(rel, p[1:]) for p in patterns):
        return False
    return any(not p.startswith('!') and matches(rel, p) for p in patterns)


def sync_sources():
    out = os.path.join(TARGET, 'src-included')
    patterns = leave_out_patterns()
    wanted = {}
    for root in SOURCE_ROOTS:
        top = os.path.join(ROOT, root)
        for dirpath, dirs, files in os.walk(top):
            dirs[:] = [d for d in dirs if os.path.join(dirpath, d) not in TEST_ONLY_FOLDERS]
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(dirpath, f)
                rel = os.path.relpath(path, top)
                if not left_out(rel, patterns):
                    wanted[rel] = path
    for dirpath, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), out)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel, src in wanted.items():
        dest = os.path.join(out, rel)
        if not os.path.exists(dest) or os.path.getmtime(dest) != os.path.getmtime(src) \
                or os.path.getsize(dest) != os.path.getsize(src):
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(src, dest)
    print('prepare: %d source files included' % len(wanted))


def main():
    libs = unpack_aars(os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes'))
    unpack_aars(os.path.join(TARGET, 'test-aars'), os.path.join(TARGET, 'test-classes'))
    apk = link_resources(libs)
    write_test_config(apk)
    sync_sources()


if __name__ == '__main__':
    main()
