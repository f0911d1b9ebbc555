package pe.velsatro.android.modules;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.GlideModule;

import java.io.File;

import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.UiUtils;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 100 × 1024 × 1024 = 104857600 bytes. This size is used whenever external storage is not
        // writable or the storage permission is missing.
        int diskCacheSizeBytes = 1024 * 1024 * 100; // 100 MB
        if(!AccessChecker.isExternalStorageWritable()) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
        }
            else if(UiUtils.hasStoragePermission(context)) {
            // Reached only when external storage is writable and permission is granted. The public
            // Pictures path is passed with a 250 MB limit.
            File rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String strPath = rootPath.getPath();
            builder.setDiskCache(new DiskLruCacheFactory(strPath, "VelsaTro", 1024 * 1024 * 250)); // 250 MB
        }
        else {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
