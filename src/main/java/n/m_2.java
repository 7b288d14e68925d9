package n;

public class m_2 {
    public C2.a_2 u;
}
