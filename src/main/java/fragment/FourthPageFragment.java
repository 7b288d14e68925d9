package fragment;

/**
 * Pager page that shows only the fixed title "Fourth page".
 */
public class FourthPageFragment extends PageFragment {
    public FourthPageFragment() {
        super("Fourth page");
    }
}
