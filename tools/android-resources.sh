#!/usr/bin/env bash
# Does for Maven what Android's build does before compiling: unpacks each AAR (classes into the
# output directory, res/ beside it), compiles the app's and the libraries' resources with aapt
# into R.java for every package that uses R and into the resource APK that Robolectric reads.
# Usage: android-resources.sh BUILD_DIR CLASSES_DIR FRAMEWORK_RES_APK
set -euo pipefail
build=$1 classes=$2 framework=$3
cd "$(dirname "$0")/.."
mkdir -p "$classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"

# The app's own packages whose R the code uses (one merged resource table, as Android builds it).
app_packages=com.calberio.android.eticketing:com.calberio.repository.eticketing:com.calberio.sdk:com.calberio.core:com.calberio.eticketingsms:com.calberio.android.mticket.commons:com.calberio.homearoundme.widgets:com.calberio.homearoundme.widgets.favorites:com.calberio.menu:com.calberio.route:com.is.android

lib_res=() lib_packages=()
for aar in "$build"/aars/*.aar; do
  dir="$build/aars/$(basename "$aar" .aar)"
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*.jar' 2>/dev/null || true
    # aapt (Android 10) knows no framework attribute or resource newer than API 29.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's/ android:\(lStar\|fontVariationSettings\)="[^"]*"//g' \
        -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen">\2<\/item>/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      # a styleable that names one attribute twice is refused by aapt 1
      find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's{(<declare-styleable\b.*?</declare-styleable>)}{my %s; my $b=$1; $b=~s/(\s*<attr name="([^"]+)"[^>]*\/>)/$s{$2}++ ? "" : $1/ge; $b}gse' {} +
    fi
    touch "$dir/.done"
  fi
  if [ ! -e "$classes/.aars/$(basename "$dir")" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    mkdir -p "$classes/.aars" && touch "$classes/.aars/$(basename "$dir")"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    lib_res+=(-S "$dir/res")
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$app_packages
for p in "${lib_packages[@]}"; do extra="$extra:$p"; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$build/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${lib_res[@]}" \
  -I "$framework" --extra-packages "$extra" -F "$build/resources.apk"

# androidx.core reads android:lStar (API 31), which aapt cannot compile: it reads the library's own
# lStar attribute of the same styleable instead.
find "$build/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' {} +

# R holds only constants: compiled here once per change of resources, without its comments, so
# that the sources' compilers read the classes.
r_sum=$(find "$build/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s/\n\s*\n/\n/g' {} + -exec cat {} + | md5sum)
if [ "$r_sum" != "$(cat "$build/r.sum" 2>/dev/null)" ] || [ ! -f "$classes/com/is/android/annemasse/R.class" ]; then
  javac -nowarn -encoding UTF-8 -d "$classes" $(find "$build/generated-sources/r" -name R.java)
  echo "$r_sum" > "$build/r.sum"
fi

cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(realpath "$build/resources.apk")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.is.android.annemasse
EOF
