/*
 * A click record of type 1 that is wrapped with the hot key. Its payload carries only source and
 * action, while its dedup key is an MD5 of the page name and the letters in the title.
 */
package com.quarelia.app.yizhi.c.a;

import android.text.TextUtils;

import com.quarelia.app.yizhi.proto.BIProtos;
import com.quarelia.app.yizhi.utils.Md5Utils;
import com.quarelia.app.yizhi.utils.ProtoUtils;

public class ClickRecord extends BiRecord {
    private String title;
    private String source;
    private String action;
    private String pageName;

    public ClickRecord(String pageName, String title, String source, String action) {
        this.pageName = pageName;
        this.title = title;
        this.source = source;
        this.action = action;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getHashedKey() {
        if (TextUtils.isEmpty(title)) {
            return null;
        }

        // Keeps only CJK ideographs in the range u4e00 to u9fa5, so "新闻 News 1" becomes "新闻".
        // Without any such character, only ASCII letters are kept, so "News 1" becomes "News".
        String hashBase = title.replaceAll("[^\u4e00-\u9fa5]", "");
        if (TextUtils.isEmpty(hashBase)) {
            hashBase = title.replaceAll("[^a-zA-Z]", "");
            if (TextUtils.isEmpty(hashBase)) {
                // A title with neither kind of letter, such as "123", gets no key and is never
                // deduplicated.
                return null;
            }
        }

        // String concatenation turns a null page name into "null|".
        hashBase = pageName + "|" + hashBase;
        return Md5Utils.md5(hashBase);
    }

    @Override
    public byte[] serialize() {
        BIProtos.BIRawBatch.BIRawBatchBuilder biRawBatch = BIProtos.BIRawBatch.newBuilder();
        // The title and page name are not included in the payload; they only feed the hash.
        biRawBatch.addItems(ProtoUtils.toEntity(source));
        biRawBatch.addItems(ProtoUtils.toEntity(action));
        return biRawBatch.build().toByteArray();
    }

    @Override
    public int getKeyType() {
        // encrypted with the hot public key
        return 1;
    }
}
