# Unpacks the AARs Maven resolved (it puts none on a class path) and runs aapt to make R.
set -e
rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes target/test-classes
pkgs=com.sj4399.comm.library res=
for scope in main test; do
  out=target/classes; [ $scope = test ] && out=target/test-classes
  for a in $(tr ':' ' ' < target/aar-$scope.txt); do
    d=target/aar/$(echo "$a" | md5sum | cut -c1-8); [ -d $d ] && continue; unzip -qo "$a" -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $out
    if [ -s $d/R.txt ] && [ -d $d/res ]; then
      pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); res="$res -S $d/res"
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J target/gen -F target/resources.ap_ --extra-packages $pkgs -S src/main/res $res
