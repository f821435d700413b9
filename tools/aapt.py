#!/usr/bin/env python3
"""Build step run by Maven before compiling: unpacks the AARs, packages the app's and the libraries'
resources with Debian's aapt2 (ids pinned to the committed R classes), writes each library's R class
and points Robolectric at the result.

Usage: aapt.py <project dir> <target dir> <files left out of the build, comma separated globs>
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile

root, target, left_out = sys.argv[1], sys.argv[2], [g.strip() for g in sys.argv[3].split(',') if g.strip()]
AAPT2 = '/usr/lib/android-sdk/build-tools/debian/aapt2'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.torterel.seashellid'
COMMITTED_R = {APP: 'src/main/java/com/torterel/seashellid/R.java',
               'androidx.recyclerview': 'src/main/java/androidx/recyclerview/R.java'}
T = lambda *p: os.path.join(target, *p)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('%s failed:\n%s%s' % (cmd[0:2], r.stdout, r.stderr))
    return r.stdout


def copy_sources():
    """The sources that compile: src/main/java less the files left out."""
    out = T('app-src')
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(root, 'src/main/java')
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if not any(fnmatch.fnmatch(rel, g) for g in left_out):
                os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(d, f), os.path.join(out, rel))


def unpack_aars():
    """Each AAR's classes (classes.jar and libs/*.jar) go into target/classes, where the compilers and the
    tests find them; its resources stay for aapt2."""
    libs = []
    for aar in sorted(os.listdir(T('aars'))):
        name, dest = aar[:-4], T('aar', aar[:-4])
        if not os.path.isdir(dest):
            zipfile.ZipFile(T('aars', aar)).extractall(dest)
            libdir = os.path.join(dest, 'libs')
            jars = ['classes.jar'] + ['libs/' + j for j in (os.listdir(libdir) if os.path.isdir(libdir) else [])
                                      if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(os.path.join(dest, jar)):
                    with zipfile.ZipFile(os.path.join(dest, jar)) as z:
                        z.extractall(T('classes'), [m for m in z.namelist()
                                                    if not re.match(r'META-INF/.*\.(SF|RSA|DSA)$', m)])
        libs.append((name, dest))
    return libs


FRAMEWORK_ATTRS = None


def framework_attrs():
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        dump = run('aapt', 'dump', 'resources', FRAMEWORK)
        FRAMEWORK_ATTRS = set(re.findall(r'android:attr/(\w+)', dump))
    return FRAMEWORK_ATTRS


LOCALE = re.compile(r'^[a-z]{2,3}(-r[A-Z]{2})?$|^b\+')


def keep_dir(d):
    """Resource folders aapt2 of Android 10 against API 29 can take: no locales (not needed here),
    no qualifiers for API 30 and above."""
    quals = d.split('-')[1:]
    if quals and (LOCALE.match('-'.join(quals[:2])) or LOCALE.match(quals[0])):
        return False
    return not any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in quals)


def unknown_android_attr(name):
    return name.startswith('android:') and name[8:] not in framework_attrs()


def filter_xml(text, macros):
    """Drops what aapt2 of Android 10 cannot read in libraries written for a newer one."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    # attributes of the framework newer than API 29, as <attr>, <item> and XML attributes
    text = re.sub(r'\s*<attr name="(android:\w+)"[^>]*/>',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item name="(android:\w+)"[^>]*>[^<]*</item>',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s(android:\w+)="[^"]*"',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    text = re.sub(r'<(staging-public-group|overlayable)\b.*?</\1>', '', text, flags=re.S)
    return text


def copy_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    macros = {}
    for d in os.listdir(src):
        for f in os.listdir(os.path.join(src, d)) if d.startswith('values') else []:
            with open(os.path.join(src, d, f), encoding='utf-8') as fh:
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()))
    for d in sorted(os.listdir(src)):
        if not keep_dir(d):
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = fh.read()
                with open(t, 'w', encoding='utf-8') as fh:
                    fh.write(filter_xml(text, macros))
            else:
                shutil.copy2(s, t)


def compile_res(name, res):
    """Libraries' resources are filtered once into target/res and compiled once; the app's each time."""
    flat = T('compiled', name + '.zip')
    if name == 'app':
        run(AAPT2, 'compile', '--dir', res, '-o', flat)
    elif not os.path.exists(flat):
        copy_res(res, T('res', name))
        run(AAPT2, 'compile', '--dir', T('res', name), '-o', flat)
    return flat


def stable_ids():
    lines = []
    for pkg, path in COMMITTED_R.items():
        with open(os.path.join(root, path), encoding='utf-8') as fh:
            src = fh.read()
        for cls, body in re.findall(r'static final class (\w+) \{(.*?)\n  \}', src, re.S):
            if cls == 'styleable':
                continue
            for name, value in re.findall(r'int (\w+) = (\d+);', body):
                if cls == 'style':
                    name = name.replace('_', '.')
                lines.append('%s:%s/%s = 0x%08x' % (APP, cls, name, int(value)))
    with open(T('stable-ids.txt'), 'w') as fh:
        fh.write('\n'.join(sorted(set(lines))) + '\n')


def symbols(path):
    """R.txt lines: (type, name) -> (java type, value)."""
    out = {}
    with open(path) as fh:
        for line in fh:
            parts = line.rstrip('\n').split(' ', 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_library_r(libs):
    final = symbols(T('R.txt'))
    by_pkg = {}
    for name, dest in libs:
        rtxt = os.path.join(dest, 'R.txt')
        if not os.path.exists(rtxt):
            continue
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as fh:
            pkg = re.search(r'package="([\w.]+)"', fh.read()).group(1)
        if pkg not in COMMITTED_R:
            by_pkg.setdefault(pkg, set()).update(symbols(rtxt))
    gen = T('generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    for pkg, keys in by_pkg.items():
        types = {}
        for key in sorted(keys):
            # a styleable index of a framework attribute newer than API 29 stands for the library's own
            # attribute of the same name, which the compat code reads in its place
            value = final.get(key) or final.get((key[0], key[1].replace('_android_', '_', 1)))
            if value:
                types.setdefault(key[0], []).append((key[1],) + value)
        body = ''.join('  public static final class %s {\n%s  }\n' % (t, ''.join(
            '    public static %s %s = %s;\n' % (jt, n, v.replace('{', '{ ') if jt == 'int[]' else v)
            for n, jt, v in entries)) for t, entries in types.items())
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as fh:
            fh.write('package %s;\n\npublic final class R {\n%s}\n' % (pkg, body))


def main():
    os.makedirs(T('compiled'), exist_ok=True)
    copy_sources()
    libs = unpack_aars()
    flats = [compile_res(name, os.path.join(dest, 'res')) for name, dest in libs
             if os.path.isdir(os.path.join(dest, 'res')) and os.listdir(os.path.join(dest, 'res'))]
    flats.append(compile_res('app', os.path.join(root, 'src/main/res')))
    stable_ids()
    cmd = [AAPT2, 'link', '-o', T('resources.ap_'), '-I', FRAMEWORK, '--manifest',
           os.path.join(root, 'src/main/AndroidManifest.xml'), '--auto-add-overlay', '--no-version-vectors',
           '--stable-ids', T('stable-ids.txt'), '--output-text-symbols', T('R.txt')]
    for flat in flats:
        cmd += ['-R', flat]
    if os.path.isdir(os.path.join(root, 'src/main/assets')):
        cmd += ['-A', os.path.join(root, 'src/main/assets')]  # Robolectric reads assets from the apk
    run(*cmd)
    write_library_r(libs)
    conf = T('test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as fh:
        fh.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                 'android_custom_package=%s\n' % (T('resources.ap_'), os.path.join(root, 'src/main/AndroidManifest.xml'),
                                                  os.path.join(root, 'src/main/assets'), APP))


main()
