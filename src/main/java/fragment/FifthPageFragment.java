package fragment;

/**
 * Pager page that shows only the fixed title "Fifth page".
 */
public class FifthPageFragment extends PageFragment {
    public FifthPageFragment() {
        super("Fifth page");
    }
}
