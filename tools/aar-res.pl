#!/usr/bin/perl
# Copies an AAR's res folder (SRC) to DST in a form that Debian's aapt (Android 10) takes:
# folders for API levels above 29 and for languages are left out; <macro> values are put in
# place of their @macro/ uses; android:lStar goes; android: attributes in declare-styleable lose
# their format; <id name=""/> becomes <item type="id"/>; a dimen given in % becomes a fraction
# item; layouts name their ids with @+id/.
use strict;
use warnings;
use File::Path qw(make_path);
use File::Copy qw(copy);

my ($src, $dst) = @ARGV;
my %types = map { $_ => 1 } qw(values drawable layout color anim animator interpolator xml font raw mipmap);
my %kept = map { $_ => 1 } qw(land port night notnight ldrtl ldltr large xlarge watch round);
my @files;
opendir(my $dh, $src) or die "$src: $!";
for my $d (sort grep { !/^\./ } readdir($dh)) {
    my @parts = split /-/, $d;
    next unless $types{$parts[0]};
    next if grep { /^v(\d+)$/ && $1 > 29 } @parts[1 .. $#parts];
    next if grep { (/^([a-z]{2,3}|b\+.*|r[A-Z]{2})$/) && !$kept{$_} } @parts[1 .. $#parts];
    opendir(my $fh, "$src/$d") or die;
    push @files, map { [$d, $_] } grep { !/^\./ } readdir($fh);
    closedir($fh);
}
closedir($dh);

sub slurp { local $/; open(my $f, '<:encoding(UTF-8)', $_[0]) or die "$_[0]: $!"; my $t = <$f>; close($f); return $t; }

my %macros;
for my $e (@files) {
    my ($d, $f) = @$e;
    next unless $d =~ /^values/ && $f =~ /\.xml$/;
    my $t = slurp("$src/$d/$f");
    while ($t =~ /<macro name="([^"]+)">(.*?)<\/macro>/sg) {
        (my $v = $2) =~ s/^\s+|\s+$//g;
        $macros{$1} = $v;
    }
}

for my $e (@files) {
    my ($d, $f) = @$e;
    make_path("$dst/$d");
    if ($f !~ /\.xml$/) {
        copy("$src/$d/$f", "$dst/$d/$f") or die;
        next;
    }
    my $t = slurp("$src/$d/$f");
    $t =~ s/<macro name="[^"]+">.*?<\/macro>\s*//sg;
    for (1 .. 10) {
        last unless $t =~ s/\@macro\/([A-Za-z0-9_.]+)/$macros{$1}/g;
    }
    $t =~ s/.*"android:lStar".*\n//g;
    $t =~ s/\s*android:lStar="[^"]*"//g;
    $t =~ s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    $t =~ s/<dimen name="([^"]+)">(\d+)%<\/dimen>/<item name="$1" type="dimen" format="fraction">$2%<\/item>/g;
    $t =~ s/"\@id\//"\@+id\//g if $d =~ /^layout/;
    $t =~ s/<id name="([^"]*)"\s*\/>/<item name="$1" type="id"\/>/g;
    open(my $o, '>:encoding(UTF-8)', "$dst/$d/$f") or die;
    print $o $t;
    close($o);
}
