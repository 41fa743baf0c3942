#!/usr/bin/env python3
"""Flatten androidx / Google Android library dependencies into a pinned, explicit Maven list.

Why: the POMs Gradle publishes for androidx are not safe for Maven's own transitive
resolution: hard version ranges like [2.5.1] that clash, Kotlin-multiplatform "root"
modules (ui-text) whose real classes live in ui-text-android, references to AARs
without <type>aar</type>, and versions that Maven Central simply lacks (compose 1.7.8
ui-text). So we walk the POMs ourselves, Gradle-style (highest version wins, ranges
read as their pinned version, KMP roots replaced by their -android / -jvm variant) and
write every artifact as a direct dependency with a *:* exclusion.

Usage: tools/androidx-deps.py [--pin G:A=V | --pin G:*=V]... [--write pom.xml] G:A:V ...
Only groups matching FOLLOW (the androidx ones and the AARs) are walked; other groups (kotlin, kotlinx, guava, gson)
are emitted as ordinary dependencies (Maven resolves their own transitives) except
org.jetbrains.kotlin:*, which the project pins itself.
"""
import os, re, subprocess, sys, tempfile, argparse
import xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
FOLLOW = ("androidx.", "com.google.android.", "org.greenrobot", "com.github.bumptech", "io.github.scwang90",
          "com.jakewharton", "com.trello", "me.drakeet", "de.hdodenhof", "com.makeramen", "com.liulishuo",
          "com.tencent.bugly", "com.getkeepsafe", "io.reactivex.rxjava2:rxandroid")  # the AARs and what they ask for
SKIP_GROUPS = ("org.jetbrains.kotlin",)          # exact group: stdlib etc. pinned by the project
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    m = re.match(r"(\d+(?:\.\d+)*)(.*)", v)
    if not m:
        return ((0,), 0, 0)
    nums = tuple(int(x) for x in m.group(1).split("."))
    nums = nums + (0,) * (4 - len(nums))
    q = m.group(2).lstrip("-.").lower()
    rank = 0 if q.startswith("alpha") else 1 if q.startswith("beta") else 2 if q.startswith("rc") else 3
    n = re.search(r"(\d+)$", q)
    return (nums, rank, int(n.group(1)) if n and rank < 3 else 0)


def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Make sure the POMs of coords (list of (g,a,v)) are in the local repo; return the missing ones."""
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need:
        return []
    d = tempfile.mkdtemp(prefix="axdeps")
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in need)
    open(os.path.join(d, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f"<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><packaging>pom</packaging>"
        f"<dependencies>{deps}</dependencies></project>")
    r = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                       capture_output=True, text=True)
    if r.returncode == 0:
        return []
    missing = []
    for g, a, v in need:  # find which ones failed, one by one
        if os.path.exists(pom_path(g, a, v)):
            continue
        r = subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                           capture_output=True, text=True, cwd=d)
        if r.returncode != 0:
            missing.append((g, a, v))
    return missing


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else ""


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    packaging = text(root, "packaging") or "jar"
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope in ("test", "provided", "system") or text(d, "optional") == "true":
            continue
        ver = text(d, "version").strip("[]()").split(",")[0]
        deps.append((text(d, "groupId"), text(d, "artifactId"), ver, text(d, "type") or "jar"))
    return packaging, deps


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--pin", action="append", default=[], help="G:A=V or G:*=V")
    ap.add_argument("--write", help="pom.xml to rewrite between the GENERATED markers")
    ap.add_argument("--skip", action="append", default=[], help="group the project declares itself")
    ap.add_argument("roots", nargs="+")
    o = ap.parse_args()
    pins = {}
    skip = set(SKIP_GROUPS) | set(o.skip)
    for p in o.pin:
        ga, v = p.split("=")
        pins[ga] = v

    selected, ptype, done, others = {}, {}, {}, {}
    queue = []

    def request(g, a, v):
        if g in skip:
            return
        if not (g.startswith(FOLLOW) or f"{g}:{a}".startswith(FOLLOW)):
            if (g, a) not in others or vkey(v) > vkey(others[(g, a)]):
                others[(g, a)] = v
            return
        pv = pins.get(f"{g}:{a}") or pins.get(f"{g}:*")
        v = pv or v
        cur = selected.get((g, a))
        if cur is None or (not pv and vkey(v) > vkey(cur)):
            selected[(g, a)] = v
            queue.append((g, a, v))

    for r in o.roots:
        g, a, v = r.split(":")[:3]
        request(g, a, v)

    while queue:
        batch = [c for c in dict.fromkeys(queue) if selected[c[:2]] == c[2] and done.get(c[:2]) != c[2]]
        queue = []
        missing = fetch(batch)
        if missing:
            sys.exit("not on the registry (pin another version with --pin): " + ", ".join(":".join(m) for m in missing))
        for g, a, v in batch:
            done[(g, a)] = v
            packaging, deps = read_pom(g, a, v)
            # Kotlin-multiplatform root module: it depends on its own -android/-jvm variant
            variants = [d for d in deps if d[0] == g and d[1] in (a + "-android", a + "-jvm")]
            ptype[(g, a)] = "root" if variants else ("aar" if packaging == "aar" else "jar")
            for dg, da, dv, dt in deps:
                request(dg, da, dv)

    out = []
    for (g, a), v in sorted(selected.items()):
        t = ptype[(g, a)]
        if t == "root":
            continue
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   + (f"<type>{t}</type>" if t != "jar" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    for (g, a), v in sorted(others.items()):
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>")
    block = "\n".join(out)
    print(f"{sum(1 for k in selected if ptype[k]=='aar')} aar, {sum(1 for k in selected if ptype[k]=='jar')} jar, "
          f"{len(others)} other, {sum(1 for k in selected if ptype[k]=='root')} KMP roots skipped", file=sys.stderr)
    if o.write:
        pom = open(o.write).read()
        pat = r"(<!-- BEGIN GENERATED androidx-deps -->).*?\n(\s*<!-- END GENERATED androidx-deps -->)"
        if not re.search(pat, pom, flags=re.S):
            sys.exit("markers not found in " + o.write)
        new = re.sub(pat, lambda m: m.group(1) + "\n" + block + "\n" + m.group(2), pom, flags=re.S)
        open(o.write, "w").write(new)
    else:
        print(block)


if __name__ == "__main__":
    main()
