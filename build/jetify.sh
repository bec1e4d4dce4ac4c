#!/usr/bin/env bash
# Usage: jetify.sh <in.aar> <out.aar>
# Rewrites an old AAR built on the support library (android.support.*) to AndroidX (androidx.*,
# com.google.android.material.*) with Jetifier from Maven Central (jetifier-processor; the
# standalone tool is not served), driven through jshell. Used for ahbottomnavigation 2.1.0.
set -euo pipefail
IN=$1; OUT=$2
M2=${M2_REPO:-$HOME/.m2/repository}
V=1.0.0-beta10
JARS="com/android/tools/build/jetifier/jetifier-processor/$V/jetifier-processor-$V.jar
com/android/tools/build/jetifier/jetifier-core/$V/jetifier-core-$V.jar
org/ow2/asm/asm/8.0.1/asm-8.0.1.jar
org/ow2/asm/asm-util/8.0.1/asm-util-8.0.1.jar
org/ow2/asm/asm-commons/8.0.1/asm-commons-8.0.1.jar
org/ow2/asm/asm-tree/8.0.1/asm-tree-8.0.1.jar
org/ow2/asm/asm-analysis/8.0.1/asm-analysis-8.0.1.jar
org/jdom/jdom2/2.0.6/jdom2-2.0.6.jar
org/jetbrains/kotlin/kotlin-stdlib/1.3.71/kotlin-stdlib-1.3.71.jar
com/google/code/gson/gson/2.8.0/gson-2.8.0.jar"
CP=
for j in $JARS; do
  if [ ! -f "$M2/$j" ]; then
    mvn -q dependency:get -Dartifact=com.android.tools.build.jetifier:jetifier-processor:$V
  fi
  CP=$CP${CP:+:}$M2/$j
done

rm -f "$OUT"
mkdir -p "$(dirname "$OUT")"
# createProcessor3(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
# allowAmbiguousPackages, stripSignatures, dataBindingVersion): the library's defaults.
JET_IN=$(realpath "$IN") JET_OUT=$(realpath -m "$OUT") jshell -q -R-Djava.awt.headless=true --class-path "$CP" > /dev/null <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
var p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
p.transform(java.util.Set.of(new FileMapping(new java.io.File(System.getenv("JET_IN")), new java.io.File(System.getenv("JET_OUT")))), true);
/exit
EOF
if [ ! -s "$OUT" ]; then
  echo "jetify.sh: Jetifier wrote no $OUT" >&2
  exit 1
fi
