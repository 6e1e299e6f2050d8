#!/bin/sh
# Compiles the sources in target/included-src (with -Pwhole: the whole tree, nothing excluded) with kotlinc,
# then javac against what kotlinc made, and prints the compile errors per folder, most first.
# Run through Maven: mvn -Pwhole compile   (writes target/whole/{kotlin,java}.log and errors-by-file.txt)
set -u
cd "$(dirname "$0")/.."
out=target/whole
rm -rf $out && mkdir -p $out/kotlin $out/java
m2=${M2_REPO:-$HOME/.m2/repository}
kv=1.9.24
cp="$(cat target/cp.txt)$(for j in target/aar/x/*/classes.jar; do printf ':%s' "$j"; done)"
kc=$(find $m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$kv $m2/org/jetbrains/kotlin/kotlin-stdlib/$kv \
  $m2/org/jetbrains/kotlin/kotlin-script-runtime/$kv $m2/org/jetbrains/kotlin/kotlin-reflect \
  $m2/org/jetbrains/kotlin/kotlin-daemon-embeddable/$kv $m2/org/jetbrains/intellij/deps/trove4j \
  $m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4 $m2/org/jetbrains/annotations/13.0 -name '*.jar' | tr '\n' ':')
java -Xmx${KOTLIN_XMX:-6g} -Xss8m -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
  -Xnullability-annotations=@android.annotation:warn -XXLanguage:-ProhibitNonExhaustiveWhenOnAlgebraicTypes \
  -jvm-target 17 -cp "$cp" -Xplugin=$m2/org/jetbrains/kotlin/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar \
  -d $out/kotlin target/included-src target/generated-sources/r > $out/kotlin.log 2>&1
find target/included-src target/generated-sources/r -name '*.java' > $out/sources
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -cp "$cp:$out/kotlin" -d $out/java @$out/sources > $out/java.log 2>&1
{
  sed -n "s#^target/included-src/\([^:]*\.kt\):[0-9]*:[0-9]*: error:.*#\1#p" $out/kotlin.log
  sed -n 's#^target/included-src/\([^:]*\):[0-9]*: error:.*#\1#p' $out/java.log
} | sort | uniq -c | sort -rn > $out/errors-by-file.txt
echo "kotlin errors: $(grep -c ': error:' $out/kotlin.log)   java errors: $(grep -c ': error:' $out/java.log)   files with errors: $(wc -l < $out/errors-by-file.txt)"
[ -s $out/kotlin/META-INF/main.kotlin_module ] || echo "(kotlinc made no classes, so the java count includes errors from the Kotlin classes it lacks)"
echo "errors per folder:"
awk '{n=$2; sub(/\/[^\/]*$/, "", n); c[n]+=$1} END {for (k in c) printf "%7d  %s\n", c[k], k}' $out/errors-by-file.txt | sort -rn
