package fragment;

public class ThirdPageFragment extends PageFragment {
    public ThirdPageFragment() {
        // A page whose view is only this title text.
        super("Third page");
    }
}
