#!/usr/bin/env bash
# The one shell step of the build (Maven's generate-sources): unpacks the .aar dependencies that
# maven-dependency-plugin copied to target/aar/{main,test}, puts their classes on javac's and
# surefire's classpath, compiles the app's and the libraries' resources with Debian's aapt into
# target/app-resources.ap_ (R in package wgsplayer plus the libraries' own R classes), and tells
# Robolectric where the manifest and the resource package are.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/classes" "$target/test-classes" "$target/aar/unpacked" "$target/aapt" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar/unpacked" "$target/aapt/res" "$target/generated-sources/r"

# 1. unpack every aar; classes.jar and libs/*.jar go straight into the class directories
rdirs=()
for scope in main test; do
    [ -d "$target/aar/$scope" ] || continue
    [ $scope = main ] && classes="$target/classes" || classes="$target/test-classes"
    for aar in "$target/aar/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        dir="$target/aar/unpacked/$name"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            cp -r "$dir/res" "$target/aapt/res/$name"
            rdirs+=("$target/aapt/res/$name")
        fi
    done
done
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

# 2. make the resources acceptable to aapt1, which knows the framework of API 29 only
cp -r "$base/src/main/res" "$target/aapt/res/0-app"
cp "$base/src/main/AndroidManifest.xml" "$target/aapt/AndroidManifest.xml"
aapt dump resources "$framework" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$target/aapt/framework-attrs.txt"
xmls=$(find "$target/aapt/res" "$target/aapt/AndroidManifest.xml" -name '*.xml')
grep -ohE '(android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+")' $xmls \
    | sed -E 's/^name="android:|^android:|[="]+$//g' | sort -u > "$target/aapt/used-attrs.txt"
unknown=$(comm -23 "$target/aapt/used-attrs.txt" "$target/aapt/framework-attrs.txt")
for f in $xmls; do
    perl -0pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                  s/<attr format="dimension" name="(android:translation[XYZ])"\/>/<attr name="$1"\/>/g' "$f"
    for a in $unknown; do
        perl -0pi -e "s/<attr name=\"android:$a\"\\s*\\/>/<attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"\\/>/g;
                      s/<item name=\"android:$a\">[^<]*<\\/item>//g;
                      s/\\sandroid:$a=\"[^\"]*\"//g" "$f"
    done
done

# 3. R classes for every library package whose code reads its own R (recyclerview's R is in src)
packages=$(for jar in "$target"/aar/unpacked/*/classes.jar; do
        unzip -p "$jar" | grep -aoE '[a-z][a-z0-9_]*(/[a-z][A-Za-z0-9_]*)+/R\$[a-z]+' || true
    done | sed 's,/R\$.*,,; s,/,.,g' | sort -u | grep -vx 'androidx.recyclerview' | paste -sd: -)
sargs=(-S "$target/aapt/res/0-app")
for d in "${rdirs[@]}"; do sargs+=(-S "$d"); done
aapt package -f -m --auto-add-overlay \
    -M "$target/aapt/AndroidManifest.xml" "${sargs[@]}" \
    -A "$base/src/main/assets" -I "$framework" \
    -J "$target/generated-sources/r" --custom-package wgsplayer \
    --extra-packages "$packages" \
    -F "$target/app-resources.ap_"

# 4. where Robolectric finds the manifest and the resource package (assets are packed in it)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app-resources.ap_
EOF
