#!/bin/sh
# Regenerates the pinned dependency block in pom.xml. Run after changing a root or a pin.
cd "$(dirname "$0")/.." && exec python3 tools/androidx-deps.py --write pom.xml \
  --skip org.jetbrains.kotlinx --skip com.android.support \
  --pin 'androidx.lifecycle:*=2.8.7' --pin 'androidx.lifecycle:lifecycle-extensions=2.2.0' \
  --pin 'androidx.collection:*=1.4.4' \
  --pin 'androidx.compose.ui:*=1.7.7' --pin 'androidx.compose.runtime:*=1.7.7' \
  --pin 'androidx.compose.foundation:*=1.7.7' --pin 'androidx.compose.animation:*=1.7.7' \
  --pin 'androidx.compose.material:*=1.7.7' \
  --pin 'androidx.annotation:annotation=1.8.1' --pin 'androidx.compose.ui:ui-tooling-preview-android=1.7.6' \
  androidx.appcompat:appcompat:1.6.1 \
  androidx.recyclerview:recyclerview:1.3.2 \
  androidx.constraintlayout:constraintlayout:2.1.4 \
  androidx.fragment:fragment:1.6.2 \
  com.google.android.material:material:1.11.0 \
  androidx.core:core-ktx:1.13.1 \
  androidx.lifecycle:lifecycle-livedata:2.8.7 \
  androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7 \
  androidx.lifecycle:lifecycle-runtime-ktx:2.8.7 \
  androidx.lifecycle:lifecycle-process:2.8.7 \
  androidx.lifecycle:lifecycle-extensions:2.2.0 \
  androidx.databinding:viewbinding:8.5.2 \
  androidx.databinding:databinding-common:8.5.2 \
  androidx.compose.runtime:runtime-android:1.7.7 \
  androidx.compose.ui:ui-android:1.7.7 \
  androidx.compose.ui:ui-tooling-preview-android:1.7.6 \
  androidx.compose.foundation:foundation-android:1.7.7 \
  androidx.compose.material3:material3-android:1.3.1 \
  androidx.activity:activity-compose:1.8.2 \
  androidx.viewpager2:viewpager2:1.0.0 \
  androidx.cardview:cardview:1.0.0 \
  androidx.coordinatorlayout:coordinatorlayout:1.2.0 \
  androidx.palette:palette:1.0.0 \
  androidx.room:room-runtime:2.6.1 \
  androidx.asynclayoutinflater:asynclayoutinflater:1.0.0 \
  androidx.legacy:legacy-support-core-ui:1.0.0 \
  com.google.android.flexbox:flexbox:3.0.0 \
  com.google.android.exoplayer:exoplayer-core:2.19.1 \
  com.google.android.exoplayer:exoplayer-hls:2.19.1 \
  com.google.code.gson:gson:2.10.1 \
  com.google.protobuf:protobuf-java:2.6.1 \
  com.google.guava:guava:33.3.1-android \
  com.google.zxing:core:3.5.3 \
  com.google.code.findbugs:jsr305:3.0.2 \
  org.greenrobot:eventbus:3.3.1 \
  com.github.bumptech.glide:glide:4.16.0 \
  io.reactivex.rxjava2:rxjava:2.2.21 \
  io.reactivex.rxjava2:rxandroid:2.1.1 \
  com.trello.rxlifecycle2:rxlifecycle-android:2.2.2 \
  com.squareup.okhttp3:okhttp:4.12.0 \
  com.squareup.okhttp3:logging-interceptor:4.12.0 \
  com.squareup.retrofit2:retrofit:2.9.0 \
  com.jakewharton:butterknife-runtime:10.2.3 \
  com.jakewharton:butterknife:10.2.3 \
  io.github.scwang90:refresh-layout-kernel:3.0.0-alpha \
  io.github.scwang90:refresh-header-classics:3.0.0-alpha \
  io.github.scwang90:refresh-footer-classics:3.0.0-alpha \
  de.hdodenhof:circleimageview:3.1.0 \
  com.makeramen:roundedimageview:2.3.0 \
  com.facebook.rebound:rebound:0.3.8 \
  com.nineoldandroids:library:2.4.0 \
  com.alibaba:fastjson:2.0.53 \
  io.ktor:ktor-io-jvm:3.0.3 \
  com.liulishuo.okdownload:okdownload:1.0.7 \
  org.jooq:joor:0.9.15 \
  com.getkeepsafe.relinker:relinker:1.4.5 \
  org.slf4j:slf4j-api:2.0.16 \
  com.tencent.bugly:crashreport:4.1.9.3 \
  org.jetbrains:annotations:26.0.1
