package app.remote;

import eg.c_2;

public interface ImageService {

    c_2<byte[]> getImage();
}
