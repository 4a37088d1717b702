#!/usr/bin/env bash
# Does what the Android build would: unpacks the AARs that Maven copied into target/aars, puts their
# classes on the class path, adds their manifest entries to the app's manifest and links every
# resource with aapt into R.java and target/simplecontrol.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=()
for aar in "$T"/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 reads ids only as <item type="id" .../>
        grep -rlZ '<id name=' "$dir/res" | xargs -0 -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
python3 - "$T" <<'PY'
import glob, re, sys
t = sys.argv[1]
app = open('src/main/AndroidManifest.xml').read()
package = re.search(r'package="([^"]+)"', app).group(1)
entries = ''
for m in sorted(glob.glob(t + '/aar-x/*/AndroidManifest.xml')):
    found = re.search(r'<application\b[^>]*(?<!/)>(.*?)</application>', open(m).read(), re.S)
    if found:
        entries += found.group(1)
entries = entries.replace('${applicationId}', package)
open(t + '/AndroidManifest.xml', 'w').write(app.replace('</application>', entries + '</application>', 1))
PY
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/simplecontrol.ap_"
echo "android_resource_apk=$T/simplecontrol.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
