# Puts the AARs in target/aars.txt on the class path; makes R and target/app.apk with Debian's aapt.
set -e
cd target
rm -rf aar r && mkdir -p aar r classes
res=() packages=()
for file in $(tr ':' ' ' < aars.txt); do
  dir=aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d classes; done
  packages+=("$(grep -om1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$dir/res" ] || continue
  rm -rf "$dir"/res/*-v3[0-9]*
  # aapt 1 reads older resource syntax only: rewrite what it can't read, and inline material's macros.
  export MACROS=$(grep -rhos '<macro name="[^"]*">[^<]*' "$dir/res" | sed 's/<macro name="//; s/">/ /' || true)
  find "$dir/res" -name '*.xml' -exec perl -0pi -e 'BEGIN { %m = split " ", $ENV{MACROS} }
    s/<id name=/<item type="id" name=/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g;
    s/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g; s/ android:lStar="[^"]*"//g;
    s/<dimen (name="[^"]*")>([^<]*%)<\/dimen>/<item type="dimen" $1>$2<\/item>/g;
    s/\s*<macro [^>]*>[^<]*<\/macro>//g; s/\@macro\/([\w.]+)/$m{$1}/g; s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout}' {} +
  res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
