// Stand-in for the Tencent face-verification SDK's login error (da.a_2, its obfuscated name): a
// code and a message.
package da;

public class a_2 {
    public String a;
    public String c;
}
