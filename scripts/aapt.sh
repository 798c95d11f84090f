#!/usr/bin/env bash
# Unpacks the Android libraries (target/aar, copied there by maven-dependency-plugin) onto the class path and
# makes R for the app and every library with Debian's aapt, plus the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=(res app image.savedgallery)
for a in $t/aar/*.aar; do
  d=${a%.aar}/
  [ -d "$d" ] || unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ -f "$d"AndroidManifest.xml ]
  if [ ! -e "$d".classes ]; then
    for j in "$d"classes.jar "$d"libs/*.jar; do
      # META-INF comes too: Kotlin finds a library's top-level functions through its *.kotlin_module.
      if [ -f "$j" ]; then unzip -qqo "$j" -d $t/classes; fi
    done
    touch "$d".classes
  fi
  if [ -d "$d"res ] && [ ! -e "$d".fixed ]; then
    # aapt 1 is older than these resources: rewrite what it cannot read.
    rm -rf "$d"res/*-v3[0-9]* "$d"res/*-v[4-9][0-9]*
    find "$d"res -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
      s{<dimen name="m3_fab_corner_size">30%</dimen>}{<item name="m3_fab_corner_size" type="dimen">30%</item>}g;
      s{<attr format="dimension" name="(android:translation[XYZ])"\s*/>}{<attr name="$1"/>}g;'
    find "$d"res -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's|"@id/|"@+id/|g'
    # material >= 1.7 defines <macro>s: each use of @macro/x becomes its value.
    export V="$d"res/values/values.xml
    find "$d"res -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/; if (open my $f, "<", $ENV{V}) { %m = <$f> =~ m{<macro name="([^"]+)">([^<]*)</macro>}g } }
      s{\s*<macro name="[^"]+">[^<]*</macro>}{}g; s{\@macro/([\w.]+)}{$m{$1}}g;'
    touch "$d".fixed
  fi
  if [ -d "$d"res ]; then
    res+=(-S "$d"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=happybirthday.aibirthdaycake.aibirthdayphoto.frame
EOF
