// Stand-in for flutterfire core's Pigeon FirebaseOptions message under a shortened name (a Flutter
// plug-in, not served): api key (a), app id (b), messaging sender id (c), project id (d), auth
// domain (e), database URL (f), storage bucket (g), tracking id (i).
package n7;

public final class l {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
}
