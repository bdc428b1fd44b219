// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the options
// of one picker request. The device's gallery and camera screens are not here: forResult picks a
// plain placeholder picture, kept as a file as a gallery pick or a photo would be, and hands it back
// with the earlier selection (uncompressed, so the caller reads its path).
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private String imageFormat;
    private String outputCameraPath;
    private boolean compress;
    private String compressSavePath;
    private int maxSelectNum = 9;
    private boolean showCamera = true;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        this.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        this.selectionMedia = selected == null ? new ArrayList<LocalMedia>() : selected;
        return this;
    }

    /** Picks one placeholder picture (a photo under outputCameraPath) and answers to requestCode. */
    public void forResult(int requestCode) {
        List<LocalMedia> result = new ArrayList<>(selectionMedia);
        String picture = maxSelectNum > 0 ? selector.keepPlaceholder(camera ? outputCameraPath : null, imageFormat) : null;
        if (picture != null) {
            LocalMedia media = new LocalMedia();
            media.setPath(picture);
            result.add(media);
        }
        selector.answer(requestCode, result);
    }
}
