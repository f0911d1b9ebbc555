package pe.velsatro.android.modules;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import d0.b_2;

import java.io.File;

import pe.velsatro.android.util.AccessChecker;
import pe.velsatro.android.util.UiUtils;

import s.d_2;
import s.f_2;

public class MyGlideModule implements b_2 {
    @Override
    public void a(Context context, GlideBuilder builder) {
        // 100 × 1024 × 1024 = 104857600 bytes. This size is used whenever external storage is not
        // writable or the storage permission is missing.
        int diskCacheSizeBytes = 1024 * 1024 * 100; // 100 MB
        if(!AccessChecker.isExternalStorageWritable()) {
            builder.b(new f_2(context, diskCacheSizeBytes));
        }
            else if(UiUtils.hasStoragePermission(context)) {
            // Reached only when external storage is writable and permission is granted. The public
            // Pictures path is passed with a 250 MB limit.
            File rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String strPath = rootPath.getPath();
            builder.b(new d_2(strPath, "VelsaTro", 1024 * 1024 * 250)); // 250 MB
        }
        else {
            builder.b(new f_2(context, diskCacheSizeBytes));
        }
    }

    @Override
    public void b(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
