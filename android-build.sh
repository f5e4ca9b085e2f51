#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin has listed the AARs.
# Unpacks each AAR's classes onto the class paths, links the app's resources with the AARs' ones
# through Debian's aapt into the R classes and the resource apk, and points Robolectric at that apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/aapt"

# unpack_classes AAR DIR: an AAR's classes.jar and libs/*.jar go into DIR
unpack_classes() {
    local name dest
    name=$(basename "$1" .aar)
    dest="$T/aar/$name"
    if [ ! -d "$dest" ]; then
        mkdir -p "$dest"
        unzip -q -o "$1" -d "$dest"
        fix_res "$dest/res"
    fi
    for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

# The AARs' res/ is written for aapt2; three rewrites make it readable for aapt 1.
fix_res() {
    [ -d "$1" ] || return 0
    find "$1" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=(-S src/main/res)
packages=()
IFS=':' read -r -a main_aars < "$T/aars-main.txt" || true
for aar in "${main_aars[@]}"; do
    [ -n "$aar" ] || continue
    unpack_classes "$aar" "$T/classes"
    dir="$T/aar/$(basename "$aar" .aar)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

IFS=':' read -r -a test_aars < "$T/aars-test.txt" || true
for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] || continue
    case ":${main_aars[*]}:" in *"$aar"*) continue;; esac
    unpack_classes "$aar" "$T/test-classes"
done

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/generated-sources/aapt" -F "$T/app-resources.apk"

echo "android_resource_apk=$(pwd)/$T/app-resources.apk" > "$T/test-classes/com/android/tools/test_config.properties"
