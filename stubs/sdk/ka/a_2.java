// Stand-in for the Tencent face-verification SDK's verify status (ka.a_2, its obfuscated name):
// the compare mode.
package ka;

public class a_2 {
    public enum a_3 {
        GRADE
    }
}
