// Stand-in for the Tencent face-verification SDK's verification result (da.b_2, its obfuscated
// name): whether it passed, and the order number.
package da;

public class b_2 {
    public boolean a;
    public String e;
}
