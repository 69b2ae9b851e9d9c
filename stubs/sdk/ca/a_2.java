// Stand-in for the Tencent face-verification SDK's login listener (ca.a_2, its obfuscated name).
package ca;

public interface a_2 {
    void onLoginSuccess();

    void onLoginFailed(da.a_2 error);
}
