package fragment;

public class SecondPageFragment extends PageFragment {
    public SecondPageFragment() {
        // A page whose view is only this title text.
        super("Second page");
    }
}
