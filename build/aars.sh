#!/bin/bash
# Run by exec-maven-plugin (generate-sources) from the project root: unpacks the AARs that
# maven-dependency-plugin copied into target/aars/{main,test}, then makes R and the resources APK with aapt.
set -e
T=target; A=$T/aars
# aapt1 cannot parse the <id> res folders of these AARs; the app declares their ids itself.
SKIP_RES='^(savedstate|lifecycle-runtime-android|lifecycle-viewmodel-android)-[0-9]'
APP=com.ggl.voicechanger.soundeffects.reversesound
mkdir -p $T/aar-classes $T/classes $T/test-classes $T/generated-sources/r $T/generated-resources
res=(); pkgs=()
for kind in main test; do
  for aar in $A/$kind/*.aar; do
    name=$(basename "$aar" .aar); dir=$A/x/$name
    out=$T/aar-classes; [ $kind = test ] && out=$T/test-classes
    if [ $kind = test ] || ! [ "$dir/.done" -nt "$aar" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
      touch "$dir/.done"
    fi
    [ $kind = test ] && continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != $APP ] && pkgs+=("$p")
    [ -d "$dir/res" ] && ! [[ $name =~ $SKIP_RES ]] && res+=("$dir/res")
  done
done
cp -r $T/aar-classes/. $T/classes/
printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: > $A/packages.txt
app_res=(); [ -d src/main/res ] && app_res=(-S src/main/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${app_res[@]}" $(printf -- '-S %s ' "${res[@]}") \
  --extra-packages "$(cat $A/packages.txt)" -J $T/generated-sources/r -F $T/generated-resources/resources.ap_
