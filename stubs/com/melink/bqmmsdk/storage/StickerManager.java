// Stand-in for the emoji store SDK's StickerManager: the local sticker store, empty here, so every query answers an empty list.
package com.melink.bqmmsdk.storage;

import com.melink.bqmmsdk.bean.Emoji;
import com.melink.bqmmsdk.bean.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

public class StickerManager {
    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public List<Emoji> queryEmojis(String emojiCode) {
        return new ArrayList<Emoji>();
    }

    public List<EmojiPackage> queryPackages(String packageGuid) {
        return new ArrayList<EmojiPackage>();
    }
}
