package unnamed;

/**
 * One row of the multi-select popup's second-level list: a choice's id and name and the letter
 * section ("A" to "Z", or "#") it is listed under.
 */
public class SectionItem {

    private int id;
    private String name;
    private String section;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
