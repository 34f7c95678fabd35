package com.soltador.mahalinks;

/**
 * One row of the link list: its title and the drawable shown beside it.
 */
public class Model {

    private final String title;
    /**
     * A drawable resource id, like R.drawable.voter_list, not image data.
     */
    private final int image;

    public Model(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
