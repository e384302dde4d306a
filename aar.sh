# Unpacks the AARs (Maven puts none on a class path) and makes R with aapt.
set -e
rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes target/test-classes
pkgs=com.sj4399.comm.library res=
for a in $(tr ':' ' ' < target/aars.txt); do
  out=target/classes; case $a in */androidx/test/*) out=target/test-classes;; esac
  d=target/aar/$(echo "$a" | md5sum | cut -c1-8); unzip -qo "$a" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out
  if [ -s $d/R.txt ] && [ -d $d/res ]; then
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J target/gen -F target/resources.ap_ --extra-packages $pkgs -S src/main/res $res
