#!/usr/bin/env bash
# Makes AAR dependencies usable by a plain Maven build. Run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin wrote target/aar/main.txt and target/aar/all.txt (':'-separated AAR
# paths in class-path order: main = compile+runtime scope, all = with test scope) and copied the
# jetifier jars to target/jetifier/.
#   1. AARs still built against the old support library (android/support/..., no androidx/) are
#      jetified (tools/Jetify.java), as Gradle's android.enableJetifier=true would do
#   2. classes.jar + libs/*.jar of each main AAR  -> target/classes       (compile + test class path)
#      the same of each test-only AAR              -> target/test-classes  (test class path)
#   3. src/main/res + every main AAR's res/ (made aapt-v1 friendly, see aapt1_compat; framework attrs
#      newer than the linked framework-res get a stub, see 'stub' below)
#      -> aapt -> target/aar/resources.ap_ (read by Robolectric), the app's R.java and R.txt
#      -> an R.java per AAR manifest package, with the symbols of that AAR's R.txt (ids from the app's)
#      all R.java under target/generated-sources/r
# Usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK ANDROID_ALL_JAR [APP_R_PACKAGES]
#   APP_R_PACKAGES: ':'-separated packages that get an R of their own that extends the app's R
set -euo pipefail
base=$1 build=$2 framework=$3 android_all=$4 app_r_pkgs=${5:-}
work=$build/aar
gen=$build/generated-sources/r
mkdir -p "$work/x" "$work/jetified" "$build/classes" "$build/test-classes"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

unzip_to() { unzip -q -o "$1" -d "$2"; rm -f "$2/META-INF/MANIFEST.MF"; }  # zip dest
refs() { # aar -> which of android/support/ and androidx/ its classes.jar mentions
  local t; t=$(mktemp)
  unzip -p "$1" classes.jar > "$t" 2>/dev/null || true
  { unzip -p "$t" 2>/dev/null || true; } | grep -a -o -E 'android/support/|androidx/' | sort -u | tr '\n' ' ' || true
  rm -f "$t"
}

# aapt (v1, Android 10) rejects what aapt2 accepts; rewrite the unpacked copy of each AAR's res:
#  - folders for API 30+ (-v30, -v31, ...): the framework we link against is API 29 and lacks their
#    attributes/colors ('No resource found ... @android:color/system_neutral1_1000'); base values stay
#  - <id name=".."/> shorthand ('Found tag id where item is expected') -> <item type="id" .../>
#  - a fraction in a <dimen> ('Fraction types not allowed') -> <item type="dimen" format="fraction">
#  - a format on a framework attr in a declare-styleable, <attr format="float" name="android:alpha"/>
#    ('Attribute "android:alpha" has already been defined') -> <attr name="android:alpha"/>
#  - a reference to an id declared further down a layout ('No resource found ... @id/x') -> @+id/x
#  - aapt2 macros, see below
aapt1_compat() { # res dir
  find "$1" -mindepth 1 -maxdepth 1 -type d | grep -E -- '-v([3-9][0-9]|[1-9][0-9]{2})(-|$)' | xargs -r rm -rf
  find "$1" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  #  - aapt2's <macro name="m">?attr/x</macro> (material 1.7+; 'Found tag macro where item is expected'):
  #    inline every @macro/m, then drop the definitions
  if grep -rqs '<macro ' "$1"/values*; then
    local defs f; defs=$(mktemp)
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1"/values* \
      | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$defs"
    grep -rlsE '@macro/|<macro ' "$1" | while read -r f; do
      awk -F'\t' 'FNR == NR { m[$1] = $2; next }
        { line = $0; gsub(/<macro name="[^"]+">[^<]*<\/macro>/, "", line)
          for (pass = 0; pass < 5 && index(line, "@macro/"); pass++) {
            out = ""
            while (match(line, /@macro\/[A-Za-z0-9_]+/)) {
              name = substr(line, RSTART + 7, RLENGTH - 7)
              # an unknown macro becomes @@macro/name, which aapt then reports
              out = out substr(line, 1, RSTART - 1) ((name in m) ? m[name] : "@@macro/" name)
              line = substr(line, RSTART + RLENGTH)
            }
            line = out line
          }
          print line }' "$defs" "$f" > "$f.tmp" && mv "$f.tmp" "$f"
    done
    rm -f "$defs"
  fi
}

split() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t main_aars < <(split "$work/main.txt")
mapfile -t all_aars < <(split "$work/all.txt")

# 1. jetify where needed (one JVM for all; results cached in target/aar/jetified)
declare -A src=()   # aar -> the file to unpack
jet_args=()
for aar in "${all_aars[@]}"; do
  src[$aar]=$aar
  out=$work/jetified/$(basename "$aar")
  if [ -f "$out" ] && [ "$out" -nt "$aar" ]; then src[$aar]=$out; continue; fi
  r=$(refs "$aar")
  if [[ $r == *android/support/* && $r != *androidx/* ]]; then jet_args+=("$aar" "$out"); src[$aar]=$out; fi
done
if [ ${#jet_args[@]} -gt 0 ]; then
  echo "android-res: jetifying $(( ${#jet_args[@]} / 2 )) AAR(s)"
  java -cp "$build/jetifier/*" "$base/tools/Jetify.java" "${jet_args[@]}" 2>&1 | grep -v '^Note:' || true
  for ((i = 1; i < ${#jet_args[@]}; i += 2)); do [ -f "${jet_args[$i]}" ] || { echo "jetify failed: ${jet_args[$i]}" >&2; exit 1; }; done
fi

# unpack every AAR once (again when its source is newer than the folder's stamp)
explode() { # aar -> prints the folder
  local from=${src[$1]} dir=$work/x/$(basename "$1" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$from" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip_to "$from" "$dir"
    [ -d "$dir/res" ] && aapt1_compat "$dir/res"
    touch "$dir/.stamp"
  fi
  echo "$dir"
}
classes_into() { # dir dest
  local dir=$1 dest=$2 j
  [ -f "$dir/classes.jar" ] && unzip_to "$dir/classes.jar" "$dest"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip_to "$j" "$dest"; done
  return 0
}

# 2. classes; collect res, assets and manifest packages of the main AARs
declare -A is_main=() rtxt=()   # rtxt: library package -> its R.txt
res_args=() pkgs=()             # pkgs: library packages without an R.txt (aapt writes their full R)
rm -rf "$work/assets"; mkdir -p "$work/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$work/assets/"
for aar in "${main_aars[@]}"; do
  is_main[$aar]=1
  dir=$(explode "$aar")
  classes_into "$dir" "$build/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$work/assets/"   # the app's win, then earlier AARs
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then
    if [ -f "$dir/R.txt" ]; then rtxt[$p]=$dir/R.txt; else pkgs+=("$p"); fi
  fi
done
for aar in "${all_aars[@]}"; do
  [ -n "${is_main[$aar]:-}" ] && continue
  classes_into "$(explode "$aar")" "$build/test-classes"
done

# 3. aapt: -S dirs are searched left to right, first match wins: the app's res first, then the AARs
#    in class-path order; --auto-add-overlay lets later dirs add resources the first lacks.
#    aapt writes the app's R.java (every resource) and R.txt; each library's R.java is then written
#    with only the symbols of its own R.txt (as the Android Gradle plugin does): a full R per library
#    package would be ~50k lines each and make javac several times slower.
extra=$(printf '%s\n' "${pkgs[@]}" | sed '/^$/d' | sort -u | paste -sd: -)
rm -rf "$gen"; mkdir -p "$gen"

# framework attrs newer than API 29 that the AARs' styleables name (android:lStar since core 1.7):
# a stub package "android" declares them at their real ids, read from android-all's android.R$attr
stub_args=()
[ -f "$work/fw-attrs.txt" ] || aapt dump resources "$framework" 2>/dev/null \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$work/fw-attrs.txt"
missing=$(for d in "$base/src/main/res" $(printf '%s\n' "${res_args[@]}" | grep -v '^-S$'); do
            cat "$d"/values*/*.xml 2>/dev/null; done | grep -o '<attr name="android:[A-Za-z0-9_]*"' \
          | sed 's/.*android://; s/"//' | sort -u | comm -23 - "$work/fw-attrs.txt")
if [ -n "$missing" ]; then
  mkdir -p "$work/stub/res/values"
  echo '<manifest package="android"/>' > "$work/stub/AndroidManifest.xml"
  { echo '<resources>'
    javap -constants -cp "$android_all" 'android.R$attr' | awk -v want="$missing" '
      BEGIN { n = split(want, w, "\n"); for (i = 1; i <= n; i++) need[w[i]] = 1 }
      $5 in need { sub(/;$/, "", $7); printf "  <attr name=\"%s\"/>\n  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n", $5, $5, $7 }'
    echo '</resources>'; } > "$work/stub/res/values/attrs.xml"
  aapt package -f -x -M "$work/stub/AndroidManifest.xml" -S "$work/stub/res" -F "$work/stub.apk"
  stub_args=(-I "$work/stub.apk")
  echo "android-res: framework attrs newer than the linked framework, stubbed: $(echo $missing)"
fi

# (with a stub, aapt warns 'ResourceType W ... entry index(..) is beyond type entryCount': harmless, hidden)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" "${stub_args[@]}" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$work/assets" \
  -J "$gen" --output-text-symbols "$work" \
  ${extra:+--extra-packages "$extra"} \
  -F "$work/resources.ap_" 2> "$work/aapt.log" || { grep -v '^ResourceType W' "$work/aapt.log" >&2; exit 1; }
grep -v '^ResourceType W' "$work/aapt.log" >&2 || true

lib_r() { # package library-R.txt app-R.txt out-dir
  local d=$4/${1//.//}; mkdir -p "$d"
  awk -v pkg="$1" '
    function field(l,  a) {
      split(l, a, " ")
      if (a[1] == "int[]") return "        public static final int[] " a[3] " = " substr(l, index(l, "{")) ";\n"
      return "        public static final int " a[3] " = " a[4] ";\n"
    }
    FNR == NR { app[$2 " " $3] = $0; next }
    ($2 " " $3) in app {
      if (!($2 in body)) types[++n] = $2
      body[$2] = body[$2] field(app[$2 " " $3])
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= n; i++) printf "    public static final class %s {\n%s    }\n", types[i], body[types[i]]
      print "}"
    }' "$3" "$2" > "$d/R.java"
}
app_pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
for p in "${!rtxt[@]}"; do
  [ "$p" = "$app_pkg" ] || lib_r "$p" "${rtxt[$p]}" "$work/R.txt" "$gen"
done
# the app's own source packages share the app's R: each gets an R that inherits its nested classes
sed -i 's/^public final class R {/public class R {/' "$gen/${app_pkg//.//}/R.java"
for p in ${app_r_pkgs//:/ }; do
  mkdir -p "$gen/${p//.//}"
  printf 'package %s;\n\npublic final class R extends %s.R {\n}\n' "$p" "$app_pkg" > "$gen/${p//.//}/R.java"
done
echo "android-res: ${#main_aars[@]} main AARs, $(( ${#all_aars[@]} - ${#main_aars[@]} )) test-only AARs, $(find "$gen" -name R.java | wc -l) R.java ($(cat $(find "$gen" -name R.java) | wc -l) lines)"
