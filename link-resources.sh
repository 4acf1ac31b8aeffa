#!/usr/bin/env bash
# Run by Maven (generate-sources) after the AARs are copied into target/aars: puts each AAR's classes
# into target/classes, links the app's resources and assets with the AARs' into target/aapt/app.apk
# with Debian's aapt2, writes the R sources, and points Robolectric at the apk.
set -euo pipefail
app=com.garvibex.grammar.test.learnenglishapp
t=$PWD/target
rm -rf "$t/aapt" "$t/generated-sources/r"
mkdir -p "$t/aapt" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

# androidx.cardview's R is in the source tree: pin its ids so that the linked resources keep them.
while IFS= read -r line; do
  [[ $line =~ static\ final\ class\ ([a-z]+) ]] && type=${BASH_REMATCH[1]}
  if [[ $line =~ ([A-Za-z_]+)\ =\ (21[0-9]{8})\; ]]; then
    name=${BASH_REMATCH[1]}
    [ "$type" = style ] && name=${name//_/.}
    printf '%s:%s/%s = 0x%x\n' "$app" "$type" "$name" "${BASH_REMATCH[2]}"
  fi
done < src/main/java/androidx/cardview/R.java > "$t/aapt/stable-ids.txt"

libs=() packages=()
for file in "$t"/aars/*.aar; do
  name=$(basename "$file" .aar) aar=$t/aars/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$t/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o "$t/aapt/$name.zip"
    libs+=(-R "$t/aapt/$name.zip")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")
    [ "$package" = androidx.cardview ] || packages+=("$package")
  fi
done
aapt2 compile --dir src/main/res -o "$t/aapt/app.zip"
aapt2 link -o "$t/aapt/app.apk" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --auto-add-overlay "${libs[@]}" "$t/aapt/app.zip" \
  --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --stable-ids "$t/aapt/stable-ids.txt"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/aapt/app.apk
android_custom_package=$app
EOF
