#!/usr/bin/env python3
"""Finds which sources compile: compiles src/main/java and stubs/java (less the waiting list) with kotlinc and
javac, as the Maven build does, and moves each file that has an error onto the waiting list, until the rest
compiles. Needs one `mvn -o compile` (or generate-sources) first, for the AAR classes and the R classes.

  build/probe.py                 fixpoint on build/waiting.txt
  build/probe.py --once          one round, waiting list unchanged; errors go to the log
  build/probe.py --waiting F     use list F instead (a helper's own copy)
  build/probe.py --log F         where the compiler output goes (default /tmp/probe-$PID.log)
  build/probe.py --keep D        keep the compiled classes in D
"""
import argparse, glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRCS = [ROOT + "/src/main/java", ROOT + "/stubs/java"]
M = os.path.expanduser("~/.m2/repository")
ap = argparse.ArgumentParser()
ap.add_argument("--once", action="store_true")
ap.add_argument("--waiting", default=ROOT + "/build/waiting.txt")
ap.add_argument("--log", default="/tmp/probe-%d.log" % os.getpid())
ap.add_argument("--keep", help="keep the Kotlin classes in this folder")
args = ap.parse_args()


def jar(pattern):
    found = glob.glob(M + pattern)
    if not found:
        sys.exit("missing " + pattern + ": run mvn compile once")
    return found[0]


KC = ":".join(jar(p) for p in [
    "/org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar",
    "/org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar",
    "/org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/*.jar",
    "/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar",
    "/org/jetbrains/intellij/deps/trove4j/*/*.jar",
    "/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/*.jar",
    "/org/jetbrains/annotations/13.0/*.jar"])
TEST_JARS = r"/(org/robolectric/(?!android-all)|junit/|org/hamcrest/|com/google/testparameterinjector/|com/squareup/okhttp3/mockwebserver/)"
if not os.path.isdir(ROOT + "/aars/target/classes"):
    sys.exit("no aars/target/classes: run `mvn -o -pl aars process-resources` first")
cpfile = ROOT + "/app/target/probe-classpath.txt"
if not os.path.exists(cpfile):
    subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.excludeScope=test",
                    "-Dmdep.outputFile=" + cpfile], cwd=ROOT, check=True)
CP = ":".join([ROOT + "/aars/target/classes"] + [p for p in open(cpfile).read().strip().split(":")
                                                 if p.endswith(".jar") and "/aars/" not in p
                                                 and not re.search(TEST_JARS, p)])
RJ = [os.path.join(d, f) for d, _, fs in os.walk(ROOT + "/app/target/aapt/r") for f in fs]


def rel(path):
    return path


def all_files():
    out = []
    for s in SRCS:
        for d, _, fs in os.walk(s):
            for f in fs:
                if f.endswith((".kt", ".java")):
                    out.append(os.path.relpath(os.path.join(d, f), ROOT))
    return sorted(out)


def waiting():
    return set(l.strip() for l in open(args.waiting) if l.strip() and not l.startswith("#"))


def key(path):
    """waiting.txt holds paths relative to src/main/java (stubs/java files are never waiting)."""
    return os.path.relpath(path, "src/main/java") if path.startswith("src/main/java/") else None


def run():
    wt = waiting()
    files = [f for f in all_files() if key(f) not in wt]
    kt = [ROOT + "/" + f for f in files if f.endswith(".kt")]
    jv = [ROOT + "/" + f for f in files if f.endswith(".java")]
    out = tempfile.mkdtemp(prefix="probe-")
    bad, log = set(), ""
    pat = re.compile(r"/?" + re.escape(ROOT.lstrip("/")) + r"/(\S+?\.(?:kt|java)):\d+(?::\d+)?: error")
    try:
        if kt:
            r = subprocess.run(["java", "-Xmx6g", "-cp", KC, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-nowarn",
                                "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xjvm-default=all-compatibility",
                                "-cp", CP, "-d", out] + kt + jv + RJ, capture_output=True, text=True, cwd="/")
            log += r.stdout + r.stderr
            bad |= set(m.group(1) for m in pat.finditer(log))
            # a compiler crash on one file: that file waits
            bad |= set(m.group(1) for m in re.finditer(r"While analysing /?" + re.escape(ROOT.lstrip("/")) + r"/(\S+?\.kt):", log))
            if r.returncode != 0 and not bad:
                print(log[-3000:])
                sys.exit(1)
        if not bad and jv:
            r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "100000", "-proc:none", "--release", "17",
                                "-cp", CP + ":" + out, "-d", out] + jv + RJ, capture_output=True, text=True, cwd="/")
            log += r.stdout + r.stderr
            bad |= set(m.group(1) for m in pat.finditer(r.stdout + r.stderr))
            if r.returncode != 0 and not bad:
                print(log[-3000:])
                sys.exit(1)
    finally:
        if args.keep:
            shutil.rmtree(args.keep, ignore_errors=True)
            shutil.copytree(out, args.keep)
        shutil.rmtree(out, ignore_errors=True)
        open(args.log, "w").write(log)
    return bad


while True:
    bad = run()
    print("errors in %d files (log: %s)" % (len(bad), args.log))
    stubs_bad = [b for b in bad if key(b) is None]
    if stubs_bad:
        print("errors in stubs: " + " ".join(stubs_bad))
        sys.exit(1)
    if not bad or args.once:
        for b in sorted(bad):
            print("  " + b)
        break
    with open(args.waiting, "a") as f:
        for b in sorted(bad):
            f.write(key(b) + "\n")
print("waiting: %d of %d" % (len(waiting()), len(all_files())))
