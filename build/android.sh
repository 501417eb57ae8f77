#!/bin/bash
# Build step run from Maven (antrun, generate-sources): packages the app's resources with Debian's
# aapt, unpacks each Android archive's classes.jar onto the class path and writes an R class for
# each archive from its R.txt, then points Robolectric at the packaged resources.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

aapt package -f -m --auto-add-overlay -J "$gen" --extra-packages app \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -I "$framework" \
  -F "$target/app.ap_"

# Archives: classes onto the class path; ids of their R classes are unique across all archives.
next=$((0x7e000001))
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  work="$target/aar-unpacked/$(basename "$aar" .aar)"
  rm -rf "$work"; mkdir -p "$work"
  unzip -qo "$aar" -d "$work"
  [ -f "$work/classes.jar" ] && unzip -qo "$work/classes.jar" -d "$target/classes"
  if [ -s "$work/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$work/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    dir="$gen/${pkg//.//}"; mkdir -p "$dir"
    next=$(awk -v pkg="$pkg" -v next_id="$next" -v out="$dir/R.java" '
      { types[$2] = 1; line[NR] = $0 }
      END {
        print "package " pkg ";\npublic final class R {" > out
        for (t in types) {
          print "  public static final class " t " {" > out
          for (i = 1; i <= NR; i++) { split(line[i], f, " "); if (f[2] != t) continue
            if (f[1] == "int[]") print "    public static final int[] " f[3] " = new int[" gsub(/0x/, "", line[i]) "];" > out
            else if (t == "styleable") print "    public static final int " f[3] " = 0;" > out
            else printf "    public static final int %s = 0x%x;\n", f[3], next_id++ > out }
          print "  }" > out
        }
        print "}" > out
        print next_id
      }' "$work/R.txt")
  fi
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.lannedor.app
PROPS
